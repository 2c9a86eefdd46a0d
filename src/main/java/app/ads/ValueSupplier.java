/*
 * Each get returns whatever value its ValueHolder holds at the time of the call.
 */
package app.ads;

public final class ValueSupplier implements ValueProvider {

  public final ValueHolder source;

  @Override
  public final Object get() {
    return source.value;
  }

  public ValueSupplier(ValueHolder source) {
    this.source = source;
  }
}
