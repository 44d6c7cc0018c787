/*
 * One iterator class with two modes fixed by the constructor. Mode 0 walks map entries of an
 * EntrySource and supports remove, while mode 1 walks a PathGroup's children read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MergedIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Iterator delegate;

    public MergedIterator(EntrySource source) {
        this.mode = 0;
        // Each of the eight cursors gets a reference back to this iterator before MapEntryIterator
        // takes them.
        EntryCursor[] cursors = new EntryCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new EntryCursorImpl(this);
        }
        this.delegate = new MapEntryIterator(source, cursors);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            // Mode 0 reads MapEntryIterator's hasMore field directly instead of calling its
            // hasNext.
            case 0: return ((MapEntryIterator)this.delegate).hasMore;
            default: return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: return (Map.Entry)((MapEntryIterator)this.delegate).next();
            // Each child must be a VectorNode, or this cast throws ClassCastException.
            default: return (VectorNode)this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: ((MapEntryIterator)this.delegate).remove(); return;
            default: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MergedIterator(PathGroup group) {
        this.mode = 1;
        this.delegate = group.children.iterator();
    }
}
