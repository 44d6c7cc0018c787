/*
 * Turns the entry-set iterator of one map segment into an EntryCursor for its MergedIterator.
 * start must come before next or remove, and each start replaces the iterator of the segment
 * before it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * A cursor of the MergedIterator that owns it, over one segment's entry set.
 */
public final class EntryCursorImpl implements EntryCursor {
    public final MergedIterator owner;
    private Iterator<Map.Entry> entries;

    public EntryCursorImpl(MergedIterator owner) {
        this.owner = owner;
    }

    @Override
    public void start(Map segment) {
        entries = segment.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        // Before any start, the cursor answers false here instead of failing.
        return entries != null && entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }

    @Override
    public void remove() {
        // Removing through the entry-set iterator deletes the entry from the segment map itself.
        entries.remove();
    }
}
