// Stand-in for the ads SDK's instance factory; only the members this project calls.
package app.ads;

import java.util.Objects;

public final class InstanceFactory<T> implements InstanceProvider<T> {
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(Objects.requireNonNull(instance));
    }

    @Override
    public T get() {
        return instance;
    }
}
