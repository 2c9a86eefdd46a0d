/*
 * State holder built from a default-value factory. create pairs it with a value in an explicit
 * ProvidedValue.
 */
package compose;

import kotlin.jvm.functions.Function0;

public abstract class StateFactory<T> extends StateHolderBase<T> {
  public StateFactory(Function0<? extends T> defaultFactory) {
    super(defaultFactory, null);
  }

  public final ProvidedValue<T> create(T value) {
    return new ProvidedValue<>(this, value, true);
  }
}
