package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks an EntrySource's segments one after another, cursor i over segment i. hasMore tells
 * whether another entry follows.
 */
public final class MapEntryIterator implements Iterator {
    public final EntryCursor[] cursors;
    public boolean hasMore;
    private int current;
    private int last = -1;

    public MapEntryIterator(EntrySource source, EntryCursor[] cursors) {
        this.cursors = cursors;
        for (int i = 0; i < source.segments.length; i++) {
            cursors[i].start(source.segments[i]);
        }
        advance();
    }

    // Moves past exhausted cursors to the next one holding an entry.
    private void advance() {
        while (current < cursors.length && !cursors[current].hasNext()) {
            current++;
        }
        hasMore = current < cursors.length;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Map.Entry next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        Map.Entry entry = cursors[current].next();
        last = current;
        advance();
        return entry;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        cursors[last].remove();
        last = -1;
    }
}
