// Stand-in for the ads SDK's internal class; only the members this project calls.
package dynamic;

public class ContextWrapper {
    public final Object value;

    public ContextWrapper(Object value) {
        this.value = value;
    }
}
