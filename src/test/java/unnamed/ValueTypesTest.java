/*
 * Checks ordering, printing, equality and hashing on several small value types. These are
 * UnsignedInt, IndexedIterator, FailedResult and AnchorInfo. Each test builds values directly and
 * compares them with plain JUnit assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ValueTypesTest {

    @Test
    public void unsignedIntOrdersAndPrintsAsUnsigned() {
        // -1 has all 32 bits set, which is 4294967295 unsigned, so it sorts above 1.
        UnsignedInt minusOne = new UnsignedInt(-1);
        assertTrue(minusOne.compareTo(new UnsignedInt(1)) > 0);
        assertTrue(new UnsignedInt(1).compareTo(new UnsignedInt(2)) < 0);
        assertEquals(0, new UnsignedInt(7).compareTo(new UnsignedInt(7)));
        assertEquals("4294967295", minusOne.toString());
        assertEquals(new UnsignedInt(-1), minusOne);
    }

    @Test
    public void indexedIteratorStopsAtTheSizeSeenFirst() {
        // A mutable list, so an item can be added after the iterator is built.
        List<Object> items = new java.util.ArrayList<>(Arrays.asList("a", "b"));
        IndexedIterator iterator = new IndexedIterator(new IndexedSource() {
            public Object get(int index) {
                return items.get(index);
            }

            public int size() {
                return items.size();
            }
        });
        // "c" is added after the iterator was built and is never visited, so the size is the one
        // read at construction.
        items.add("c");
        assertEquals("a", iterator.next());
        assertEquals("b", iterator.next());
        assertFalse(iterator.hasNext());
        try {
            // Calling next past that size throws NoSuchElementException.
            iterator.next();
            throw new AssertionError("next past the end must throw");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void failedResultComparesByMessage() {
        // Equality and hash follow the message alone.
        assertEquals(new FailedResult("x"), new FailedResult("x"));
        assertEquals(new FailedResult("x").hashCode(), new FailedResult("x").hashCode());
        assertNotEquals(new FailedResult("x"), new FailedResult("y"));
        assertEquals("Failed(message=x)", new FailedResult("x").toString());
    }

    @Test
    public void anchorInfoHashesLikeItsEquality() {
        AnchorInfo anchor = new AnchorInfo(Direction.Ltr, 3, 9L);
        assertEquals(anchor, new AnchorInfo(Direction.Ltr, 3, 9L));
        assertNotEquals(anchor, new AnchorInfo(Direction.Rtl, 3, 9L));
        assertNotEquals(anchor, new AnchorInfo(Direction.Ltr, 4, 9L));
        // The hash combines the fields in order, times 31 each step. Long.hashCode(9L) is 9.
        assertEquals(((Direction.Ltr.hashCode() * 31 + 3) * 31) + Long.hashCode(9L), anchor.hashCode());
        assertEquals("AnchorInfo(direction=Ltr, offset=3, selectableId=9)", anchor.toString());
    }
}
