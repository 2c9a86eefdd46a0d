/*
 * Supplies a map built by calling every InstanceProvider held as a value in the contributing map.
 */
package app.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapSupplier<K, V> extends AbstractMapProvider<K, V, V> {

  public static <K, V> MapProviderBuilder newMapBuilder(
      int size) {
    return new MapProviderBuilder(size, 1);
  }

  public MapSupplier(Map contributingMap) {
    super(contributingMap);
  }

  @Override
  public final Map<K, V> get() {
    Map map = providerMap;
    int size = map.size();
    Map linkedHashMap =
      new LinkedHashMap(com.google.android.gms.internal.ads.i5_2.f(size));
    for (Object item : map.entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      linkedHashMap.put(entry.getKey(), ((InstanceProvider) entry.getValue()).get());
    }
    return Collections.unmodifiableMap(linkedHashMap);
  }

  static {
    InstanceFactory.create(Collections.emptyMap());
  }
}
