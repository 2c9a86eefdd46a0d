// Stand-in for the ads SDK's HTML script injector (tag patterns and insertion); only the members this project uses.
package inject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptInjector {
    public static final Pattern HEAD_START = Pattern.compile("<head(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_END = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_START = Pattern.compile("<body(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_END = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_START = Pattern.compile("<html(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_END = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern FIRST_TAG = Pattern.compile("<[a-z!/?][^>]*>", Pattern.CASE_INSENSITIVE);

    private ScriptInjector() {
    }

    public static boolean injectAfter(String html, StringBuilder out, Pattern pattern, String tag, int[][] commentRanges) {
        int at = firstMatch(html, pattern, commentRanges, true);
        if (at < 0) {
            return false;
        }
        out.append(html, 0, at).append(tag).append(html, at, html.length());
        return true;
    }

    public static boolean injectBefore(String html, StringBuilder out, Pattern pattern, String tag, int[][] commentRanges) {
        int at = firstMatch(html, pattern, commentRanges, false);
        if (at < 0) {
            return false;
        }
        out.append(html, 0, at).append(tag).append(html, at, html.length());
        return true;
    }

    private static int firstMatch(String html, Pattern pattern, int[][] commentRanges, boolean end) {
        Matcher m = pattern.matcher(html);
        while (m.find()) {
            boolean inComment = false;
            for (int[] range : commentRanges) {
                if (m.start() >= range[0] && m.start() <= range[1]) {
                    inComment = true;
                    break;
                }
            }
            if (!inComment) {
                return end ? m.end() : m.start();
            }
        }
        return -1;
    }
}
