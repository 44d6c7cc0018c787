/*
 * Tests MergedIterator over an EntrySource that joins several maps into one walk. Entries come
 * segment by segment, and remove deletes the current entry from the map it came from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class MergedIteratorTest {
    @Test
    public void walksEverySegmentInTurnAndRemovesFromTheRightOne() {
        // TreeMap keeps keys sorted inside each segment, so the expected key order is fixed.
        Map<Object, Object> first = new TreeMap<>(Map.of(1, "a", 2, "b"));
        Map<Object, Object> second = new TreeMap<>(Map.of(3, "c"));
        // The empty HashMap in the middle must be skipped without ending the walk early.
        MergedIterator iterator = new MergedIterator(new EntrySource(first, new HashMap<>(), second));
        List<Object> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            keys.add(entry.getKey());
            // Key 2 is removed from the first map and key 3 from the second, so each remove has to
            // reach a different map.
            if (entry.getKey().equals(2) || entry.getKey().equals(3)) {
                iterator.remove();
            }
        }
        assertEquals(Arrays.asList(1, 2, 3), keys);
        assertEquals(Map.of(1, "a"), first);
        assertFalse(second.containsKey(3));
    }
}
