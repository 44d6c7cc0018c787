/*
 * Read-only iterator that walks an IndexedSource by position, starting at 0.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final IndexedSource source;
    public int index;
    public final int size;

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public Object next() {
        if (this.index < this.size) {
            return this.source.get(this.index++);
        }
        else {
            Diagnostics.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    public IndexedIterator(IndexedSource coll) {
        this.source = coll;
        this.index = 0;
        // size is read once, so elements added to the source later are not visited. A next call
        // past that size goes to Diagnostics.throwNoSuchElement.
        this.size = coll.size();
    }
}
