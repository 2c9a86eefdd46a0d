// Stand-in for the ads SDK's sorted array map iterator; only the members this project calls.
package app.ads;

import java.util.Iterator;
import java.util.Map;

public class SortedMapEntryIterator implements Iterator<Map.Entry> {
    private final Iterator<Map.Entry<Comparable, Object>> entries;

    public SortedMapEntryIterator(SortedEntryMap map) {
        this.entries = map.entries.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }
}
