// Stand-in for the ads SDK's lite protobuf message base; only the members this project calls.
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M, B> implements LiteMessageInterface {
    private static final Map<Class<?>, LiteMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    // Op codes: 1 is-initialised, 2 set-initialised, 3 schema, 4 new instance, 5 new builder, 6 default instance.
    public abstract Object dispatchOperation(int op, Object arg1, Object arg2);

    protected final B createBuilder() {
        return (B) dispatchOperation(5, null, null);
    }

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static <E> LiteList<E> mutableCopy(LiteList<E> list) {
        return new LiteArrayList<>(list, true);
    }
}
