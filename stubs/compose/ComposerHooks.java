// Stand-in for the compose runtime's provider invocation hook; only the member this project reads.
package compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposerHooks {
    public static final Function3<Object, Object, Object, Unit> invocation = new Function3<Object, Object, Object, Unit>() {
        @Override
        public Unit invoke(Object a, Object b, Object c) {
            return Unit.INSTANCE;
        }
    };

    private ComposerHooks() {
    }
}
