// Stand-in for the ads SDK's map provider base; only the members this project calls.
package app.ads;

import java.util.Map;

public abstract class AbstractMapProvider<K, V, V2> implements InstanceProvider<Map<K, V2>> {
    protected final Map<K, InstanceProvider<V>> providerMap;

    protected AbstractMapProvider(Map<K, InstanceProvider<V>> providerMap) {
        this.providerMap = providerMap;
    }

    @Override
    public abstract Map<K, V2> get();
}
