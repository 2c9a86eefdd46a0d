// Stand-in for the ads SDK's internal class; only the members this project calls.
package pairs;

public class ObjectPair {
    public final Object value;
    public final Object second;

    public ObjectPair(Object value, Object second) {
        this.value = value;
        this.second = second;
    }
}
