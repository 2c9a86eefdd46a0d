// Stand-in for the ads SDK's string helper; only the member this project calls.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a).concat(String.valueOf(b));
    }
}
