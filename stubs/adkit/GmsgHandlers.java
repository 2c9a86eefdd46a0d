// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public final class GmsgHandlers {
    public static final Object RESULT = new Object();
}
