/*
 * Exercises a map that keeps at most maxSize entries in a sorted list and puts the rest in an
 * overflow map. The test reads the map's entries and overflow fields directly to see where each
 * key lands. It covers insertion order, replacement, removal with refill, iteration and iterator
 * removal, the immutable flag, and equality and hashing against a HashMap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SmallSortedMapTest {
    /**
     * Reads only the raw list of SortedEntry objects, so keys in the overflow do not appear.
     */
    private static List<Object> listedKeys(SmallSortedMap map) {
        List<Object> keys = new ArrayList<>();
        for (Object entry : map.entries) {
            keys.add(((SortedEntry) entry).key);
        }
        return keys;
    }

    /**
     * Puts the keys in the given order, each with the value "v" plus the key. The order matters
     * because the list fills before anything overflows.
     */
    private static SmallSortedMap mapOf(int maxSize, int... keys) {
        SmallSortedMap map = new SmallSortedMap(maxSize);
        for (int key : keys) {
            map.put(key, "v" + key);
        }
        return map;
    }

    @Test
    public void keepsTheSmallestKeysSortedInTheListAndTheRestInTheOverflow() {
        // Traced with maxSize 2: 5 and 1 fill the list as [1, 5]. Then 3 sorts in ahead of 5 and
        // pushes it out, leaving [1, 3] with 5 in the overflow.
        SmallSortedMap map = mapOf(2, 5, 1, 3);
        assertEquals(Arrays.asList(1, 3), listedKeys(map));
        assertEquals(Arrays.asList(5), new ArrayList<>(map.overflow.keySet()));

        // A key that sorts into a full list pushes the list's largest key into the overflow.
        map.put(2, "v2");
        assertEquals(Arrays.asList(1, 2), listedKeys(map));
        // Key 3, pushed out of [1, 3], joins 5 in the overflow.
        assertEquals(Arrays.asList(3, 5), new ArrayList<>(map.overflow.keySet()));
        // Lookups also find keys that sit in the overflow.
        assertEquals("v5", map.get(5));
        // Replacing an existing key returns its old value and leaves the key where it is.
        assertEquals("v2", map.put(2, "w2"));

        List<Object> walked = new ArrayList<>();
        for (Object entry : map.entrySet()) {
            walked.add(((Map.Entry) entry).getKey());
        }
        // Iteration covers both parts and yields the keys in ascending order.
        assertEquals(Arrays.asList(1, 2, 3, 5), walked);
    }

    @Test
    public void removingAListedKeyRefillsTheListFromTheOverflow() {
        // The list starts as [1, 2] with [3, 4] in the overflow. Removing 1 pulls 3 up into the
        // list.
        SmallSortedMap map = mapOf(2, 1, 2, 3, 4);
        assertEquals("v1", map.remove(1));
        assertEquals(Arrays.asList(2, 3), listedKeys(map));
        assertEquals(Arrays.asList(4), new ArrayList<>(map.overflow.keySet()));
        // Removing an overflow key returns its value, and removing an absent key returns null.
        assertEquals("v4", map.remove(4));
        assertNull(map.remove(9));

        Iterator iterator = map.entrySet().iterator();
        iterator.next();
        // The iterator's first entry is 2, so removing through the iterator leaves only 3 in the
        // list.
        iterator.remove();
        assertEquals(Arrays.asList(3), listedKeys(map));
    }

    @Test
    public void refusesEveryWriteOnceImmutable() {
        SmallSortedMap map = mapOf(1, 1, 2);
        // Setting immutable is a plain field write.
        map.immutable = true;
        assertThrows(UnsupportedOperationException.class, () -> map.put(3, "v3"));
        assertThrows(UnsupportedOperationException.class, () -> map.remove(1));
        assertThrows(UnsupportedOperationException.class, map::clear);
        // Writes through an entry are refused as well, not just writes through the map.
        assertThrows(UnsupportedOperationException.class, () -> map.entryAt(0).setValue("x"));
        // Reads still work on an immutable map.
        assertEquals("v2", map.get(2));
    }

    @Test
    public void equalsAndHashCodeAgreeWithOtherMaps() {
        Map<Object, Object> plain = new HashMap<>();
        for (int key : new int[] {1, 2, 3}) {
            plain.put(key, "v" + key);
        }
        // Traced with maxSize 1: 3, then 2 pushes 3 out, then 1 pushes 2 out. That leaves [1] in
        // the list and 2 and 3 in the overflow, so equality must span both parts, in both
        // directions.
        assertEquals(plain, mapOf(1, 3, 2, 1));
        assertEquals(mapOf(1, 3, 2, 1), plain);
        // Two maps with the same entries are equal however they split them between list and
        // overflow.
        assertEquals(mapOf(3, 1, 2, 3), mapOf(1, 3, 2, 1));
        assertEquals(plain.hashCode(), mapOf(1, 3, 2, 1).hashCode());
    }
}
