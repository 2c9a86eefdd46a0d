/*
 * Appends two string-and-int pairs to a builder in order; e.g. ("w=", 3, ",h=", 4) adds "w=3,h=4".
 */
package ads.dispatch;

public final class StringBuilderUtil {
    public static void appendAll(StringBuilder stringBuilder, String str1, int i, String str2, int k) {
        stringBuilder.append(str1);
        stringBuilder.append(i);
        stringBuilder.append(str2);
        stringBuilder.append(k);
    }

}
