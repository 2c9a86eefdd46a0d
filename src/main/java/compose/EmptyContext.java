/*
 * Context element that AndroidDispatchers returns when Looper.getMainLooper() is null. It holds no
 * state and forwards each context operation to ContextElement.DefaultImpls.
 */
package compose;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Frame clock used when there is no main looper. */
public final class EmptyContext implements ContextElement {
  public static final EmptyContext INSTANCE = new EmptyContext();

  @Override public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return ContextElement.DefaultImpls.fold(this, initial, operation);
  }

  @Override public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return ContextElement.DefaultImpls.get(this, key);
  }

  /**
   * Reports the same ContextElement key as DefaultChoreographerFrameClock, so lookups by that key
   * find this element in its place.
   */
  @Override public CoroutineContext.Key<?> getKey() {
    ContextElement.DefaultImpls.getKey(this);
    return ContextElement.Key.INSTANCE;
  }

  @Override public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return ContextElement.DefaultImpls.minusKey(this, key);
  }

  @Override public CoroutineContext plus(CoroutineContext context) {
    return ContextElement.DefaultImpls.plus(this, context);
  }
}
