/*
 * Coroutine context element that carries a mutable ValueBox. Its context operations delegate to
 * ContextElement.DefaultImpls, and it reports the same shared key as the choreographer clock.
 */
package compose;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ElementHolder implements ContextElement {
    /**
     * Public and non-final, so the boxed value can be swapped while the element sits in a context.
     */
    public ValueBox value;

    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return ContextElement.DefaultImpls.fold(this, initial, operation);
    }

    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return ContextElement.DefaultImpls.get(this, key);
    }

    public CoroutineContext.Key<?> getKey() {
        ContextElement.DefaultImpls.getKey(this);
        return ContextElement.Key.INSTANCE;
    }

    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ContextElement.DefaultImpls.minusKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        return ContextElement.DefaultImpls.plus(this, context);
    }
}
