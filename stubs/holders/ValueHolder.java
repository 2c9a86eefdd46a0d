// Stand-in for the ads SDK's internal class; only the members this project calls.
package holders;

public class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
