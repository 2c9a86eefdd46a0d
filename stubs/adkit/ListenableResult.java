// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class ListenableResult {
    public final Object value;

    public ListenableResult(Object value) {
        this.value = value;
    }
}
