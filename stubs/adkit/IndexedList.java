// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

public class IndexedList {
    public final int count;
    private final Object[] items;

    public IndexedList(Object... items) {
        this.items = items;
        this.count = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
