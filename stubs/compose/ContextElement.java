// Stand-in for the compose runtime's frame-clock context element (its Key and DefaultImpls); only the members this project calls.
package compose;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends CoroutineContext.Element {

    final class Key implements CoroutineContext.Key<ContextElement> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <R> R fold(ContextElement self, R initial,
                Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(self, initial, operation);
        }

        public static <E extends CoroutineContext.Element> E get(ContextElement self, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(self, key);
        }

        public static CoroutineContext.Key<?> getKey(ContextElement self) {
            return Key.INSTANCE;
        }

        public static CoroutineContext minusKey(ContextElement self, CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(self, key);
        }

        public static CoroutineContext plus(ContextElement self, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(self, context);
        }
    }
}
