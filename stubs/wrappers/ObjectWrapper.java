// Stand-in for the ads SDK's internal class; only the members this project calls.
package wrappers;

public class ObjectWrapper<T> implements Wrapper {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
