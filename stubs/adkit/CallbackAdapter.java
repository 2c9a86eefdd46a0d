// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class CallbackAdapter {
    public final Object callback;

    public CallbackAdapter(Object callback) {
        this.callback = callback;
    }
}
