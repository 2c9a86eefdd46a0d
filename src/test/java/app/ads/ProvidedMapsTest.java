/*
 * Covers EntrySet, a set view over SortedEntryMap whose add, remove and clear write through to the
 * map, and MapSupplier, which builds a fresh map from named providers on each get.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvidedMapsTest {

  @Test
  public void entrySetAddsReplacesAndRemovesInKeyOrder() {
    SortedEntryMap map = new SortedEntryMap();
    EntrySet set = new EntrySet(map);
    // add returns true when it inserts a key or changes its value, and false when the key already
    // holds an equal value. A new value for an existing key replaces the old one.
    assertTrue(set.add(new SimpleEntry<>("b", 2)));
    assertTrue(set.add(new SimpleEntry<>("a", 1)));
    assertFalse(set.add(new SimpleEntry<>("a", 1)));
    assertTrue(set.add(new SimpleEntry<>("a", 3)));
    List<String> seen = new ArrayList<>();
    // Iteration follows key order, not insertion order, so a comes before b.
    for (Object e : set) {
      seen.add(e.toString());
    }
    assertEquals(List.of("a=3", "b=2"), seen);
    assertEquals(2, set.size());

    // remove needs both key and value to match, so b=5 does not remove b=2.
    assertTrue(set.remove(new SimpleEntry<>("a", 3)));
    assertFalse(set.remove(new SimpleEntry<>("b", 5)));
    assertEquals(Map.of("b", 2), new LinkedHashMap<>(map));
    set.clear();
    assertEquals(0, set.size());
  }

  @Test
  public void entrySetTellsAnAbsentKeyFromANullValue() {
    SortedEntryMap map = new SortedEntryMap();
    EntrySet set = new EntrySet(map);
    // With a null value, contains and remove do not match an absent key, while a key actually
    // mapped to null does match.
    assertFalse(set.contains(new SimpleEntry<>("d", null)));
    assertTrue(set.add(new SimpleEntry<>("c", null)));
    assertTrue(map.containsKey("c"));
    assertFalse(set.add(new SimpleEntry<>("c", null)));
    assertFalse(set.remove(new SimpleEntry<>("d", null)));
    assertTrue(set.remove(new SimpleEntry<>("c", null)));
    assertFalse(map.containsKey("c"));
  }

  @Test
  public void mapSupplierAsksEveryProviderOnEachGetAndKeepsOrder() {
    int[] calls = {0};
    Map<String, InstanceProvider<Integer>> providers = new LinkedHashMap<>();
    providers.put("z", () -> ++calls[0]);
    providers.put("a", InstanceFactory.create(100));
    MapSupplier<String, Integer> supplier = new MapSupplier<>(providers);

    // The z provider is called on every get, so its value goes 1 then 2, and the entries keep the
    // providers' insertion order.
    assertEquals("{z=1, a=100}", supplier.get().toString());
    Map<String, Integer> second = supplier.get();
    assertEquals("{z=2, a=100}", second.toString());
    // The map returned by get cannot be modified.
    assertThrows(UnsupportedOperationException.class, () -> second.put("b", 1));
  }
}
