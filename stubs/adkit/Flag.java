// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class Flag<T> {
    public T value;

    public Flag(T value) {
        this.value = value;
    }
}
