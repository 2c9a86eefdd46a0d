// Stand-in for the ads SDK's internal class; only the members this project calls.
package wrappers;

public class WrappedValue<T> implements Wrapper {
    public final T value;

    public WrappedValue(T value) {
        this.value = value;
    }

    public static Object unwrap(Wrapper wrapper) {
        if (wrapper instanceof WrappedValue) {
            return ((WrappedValue) wrapper).value;
        }
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).value;
        }
        return null;
    }
}
