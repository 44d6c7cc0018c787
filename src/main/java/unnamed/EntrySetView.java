package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * SmallSortedMap's entries: first the sorted list, then the overflow, so kind 1 (the only one
 * built) walks them in ascending key order. Removal goes through the map.
 */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;
    public final int kind;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int pos = -1;
            boolean removable;
            Iterator overflowIterator;

            // Made on first need, so entries a removal moves from the overflow into the list are
            // not seen twice.
            Iterator overflow() {
                if (overflowIterator == null) {
                    overflowIterator = map.overflowEntries().iterator();
                }
                return overflowIterator;
            }

            @Override
            public boolean hasNext() {
                return pos + 1 < map.entries.size() || (!map.overflow.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                removable = true;
                if (++pos < map.entries.size()) {
                    return map.entries.get(pos);
                }
                if (!overflow().hasNext()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                removable = false;
                map.checkMutable();
                if (pos < map.entries.size()) {
                    map.removeAt(pos--);
                } else {
                    overflow().remove();
                }
            }
        };
    }
}
