// Stand-in for the compose runtime's static composition-local class; only the constructor this project calls.
package compose;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory<T> extends StateFactory<T> {
    public DefaultStateFactory(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
