// Stand-in for the ads SDK's sorted array map; only the members this project calls.
package app.ads;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SortedEntryMap extends AbstractMap<Comparable, Object> {
    /**
     * A single TreeMap holds every entry here, while protobuf's version splits entries between an
     * array and an overflow map.
     */
    final TreeMap<Comparable, Object> entries = new TreeMap<>();

    @Override
    public Object put(Comparable key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public Set<Map.Entry<Comparable, Object>> entrySet() {
        return new EntrySet(this);
    }
}
