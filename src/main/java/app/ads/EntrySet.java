/*
 * Presents a SortedEntryMap as a set of Map.Entry objects, and carries out every set operation on
 * the map itself.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {

  public final SortedEntryMap map;

  public EntrySet(SortedEntryMap map) {
    this.map = map;
  }


  @Override
  public final boolean add(Object e) {
    // Adding (k, v) when k already maps to a different value replaces that value through put and
    // returns true; adding a mapping already present returns false.
    Map.Entry entry = (Map.Entry) e;
    if (!this.contains(entry)) {
      this.map.put((Comparable) entry.getKey(), entry.getValue());
      return true;
    }
    return false;
  }


  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final boolean contains(Object o) {
    // An entry matches only if the map holds an equal value under its key. When both values are
    // the same reference, including both null, containsKey decides: for a key k that is absent,
    // (k, null) gets null back, so the result is containsKey(k), which is false.
    Map.Entry e = (Map.Entry) o;
    Object k = e.getKey();
    Object v1 = this.map.get(k);
    Object v2 = e.getValue();
    if (v1 != v2) {
      return v1 != null && v1.equals(v2);
    }
    return v1 != null || this.map.containsKey(k);
  }


  @Override
  public final boolean remove(Object o) {
    Map.Entry entry = (Map.Entry) o;
    if (this.contains(entry)) {
      this.map.remove(entry.getKey());
      return true;
    }
    return false;
  }

  @Override
  public final Iterator<Map.Entry> iterator() {
    return new SortedMapEntryIterator(this.map);
  }

  @Override
  public final void clear() {
    this.map.clear();
  }
}
