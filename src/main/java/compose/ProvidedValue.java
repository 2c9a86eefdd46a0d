/*
 * Immutable pairing of a state holder with a value provided for it. StateFactory.create always
 * sets explicit to true.
 */
package compose;

public final class ProvidedValue<T> {
    public final StateHolderBase<T> state;
    public final T value;
    public final boolean explicit;

    public ProvidedValue(StateHolderBase<T> state, T value, boolean explicit) {
        this.state = state;
        this.value = value;
        this.explicit = explicit;
    }
}
