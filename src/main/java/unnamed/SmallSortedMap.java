/*
 * Sorted map that keeps up to maxSize entries in a list ordered by key and spills larger keys into
 * a TreeMap. Lookups binary-search the list first and fall back to the overflow map. An insert
 * whose position lies past maxSize goes straight to the overflow, and an insert into a full list
 * moves the list's last entry there. Removing from the list pulls the smallest overflow entry back
 * in, keeping the smallest keys in the list. Once immutable is set, clear, put and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    public static final int UNSET_INDEX;

    static {
        UNSET_INDEX = 0;
    }

    public final int maxSize;

    public boolean immutable;

    public volatile EntrySetView entrySetView;

    /**
     * Sorted list of at most maxSize SortedEntry objects; it starts as the shared empty list and
     * becomes an ArrayList on the first insert.
     */
    public List entries;

    public Map overflow;

    /**
     * Descending view of the overflow TreeMap, created together with it.
     */
    public Map descendingOverflow;

    public SmallSortedMap(final int maxSize) {
        this.maxSize = maxSize;
        this.entries = Collections.EMPTY_LIST;
        this.overflow = Collections.EMPTY_MAP;
        this.descendingOverflow = Collections.EMPTY_MAP;
    }

    public final int binarySearch(final Comparable comparable) {

        int right = this.entries.size() - 1;

        int compareTo;
        int mid;
        int left;

        // Comparing against the last key first settles keys at or after the end without a full
        // search; a larger key returns the insertion point after the last entry.
        if (right >= 0) {
            compareTo = comparable.compareTo(((SortedEntry) entries.get(right)).key);
            if (compareTo > 0) {
                return -(this.entries.size() + 1);
            } else if (compareTo == 0) {
                return right;
            }
        }
        left = 0;
        while (true) {
            if (left <= right) {
                mid = (left + right) / 2;
                compareTo = comparable.compareTo(((SortedEntry) entries.get(mid)).key);
                if (compareTo < 0) {
                    right = mid - 1;
                } else if (compareTo <= 0) {
                    break;
                } else {
                    left = mid + 1;
                }
            } else {
                // Not found returns -(insertion point + 1): a key belonging at index 2 gives -3,
                // and callers recover 2 as -(r + 1).
                return -(left + 1);
            }
        }
        return mid;
    }

    public final void checkMutable() {
        if ((this.immutable)) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map.Entry entryAt(final int index) {
        return (Map.Entry) this.entries.get(index);
    }

    @Override
    public final void clear() {

        this.checkMutable();

        if (!(this.entries.isEmpty())) {
            this.entries.clear();
        }
        if (!(this.overflow.isEmpty())) {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(final Object obj) {

        final Comparable comparable = (Comparable) obj;

        if (this.binarySearch(comparable) < 0) {
            return this.overflow.containsKey(comparable);
        }
        return true;
    }

    public final Iterable overflowEntries() {

        if ((this.overflow.isEmpty())) {
            return CoroutineLaunchers.EMPTY_ITERABLE;
        }
        return this.overflow.entrySet();
    }

    public final SortedMap overflowMap() {

        this.checkMutable();

        // The empty overflow is replaced by a TreeMap only while it is empty, so existing overflow
        // entries are never dropped.
        if (this.overflow.isEmpty()) {

            if (!(this.overflow instanceof TreeMap)) {

                final TreeMap treeMap = new TreeMap();

                this.overflow = ( ((Map) treeMap));

                this.descendingOverflow = ((Map) treeMap.descendingMap());
            }
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public final Set entrySet() {

        if ((this.entrySetView) == null) {

            // The view is created on first use and cached; the field is volatile so the written
            // reference is visible to other threads.
            this.entrySetView = new EntrySetView(this, 1);
        }

        return ( (Set) this.entrySetView);
    }

    @Override
    public final boolean equals(final Object obj) {

        if ((this != obj)) {

            if (!(obj instanceof SmallSortedMap)) {
                return super.equals(obj);
            }
            final SmallSortedMap smallSortedMap = (SmallSortedMap) obj;

            final int size = this.size();

            if (size == smallSortedMap.size()) {

                // With equal list sizes, entries are compared by position, which holds because
                // both lists are sorted; otherwise the entry sets are compared.
                int size2 = this.entries.size();

                if ((size2 != (smallSortedMap.entries).size())) {
                    return ( (AbstractSet) this.entrySet()).equals(smallSortedMap.entrySet());
                }

                for (int i = 0; i < size2; ++i) {

                    if (!(this.entryAt(i).equals(smallSortedMap.entryAt(i)))) {
                        return false;
                    }
                }

                // Overflow is compared only when the total size exceeds the list size, that is
                // when some entries overflowed.
                if ((size2 != size)) {
                    return (this.overflow.equals((smallSortedMap.overflow)));
                }
                return true;
            }

            return false;

        } else {
            return true;
        }
    }

    public final Object putEntry(final Comparable comparable, final Object obj) {

        this.checkMutable();

        final int binarySearch = this.binarySearch(comparable);

        if ((binarySearch >= 0)) {

            return ((SortedEntry) this.entries.get(binarySearch)).setValue(obj);

        } else {

            this.checkMutable();

            final List entries = this.entries;

            final int maxSize = this.maxSize;
            if ((entries.isEmpty()) && !(this.entries instanceof ArrayList)) {
                this.entries = new ArrayList(maxSize);
            }
            final int i = -((binarySearch) +1);

            // Example with maxSize 4: an insertion point of 4 or more sorts after every kept
            // entry, so the pair goes to the overflow map.
            if ((i >= maxSize)) {
                return this.overflowMap().put(comparable, obj);
            }
            final int size = this.entries.size();
            final int maxSize2 = maxSize - 1;

            // A full list evicts its last, largest entry to the overflow so the new entry fits at
            // index i and the list stays at maxSize.
            if ((size == maxSize)) {

                final SortedEntry sortedEntry = (SortedEntry) this.entries.remove(maxSize2);

                this.overflowMap().put(sortedEntry.key, (sortedEntry.value));
            }
            this.entries.add(i, new SortedEntry(this, comparable, obj));

            return null;
        }
    }

    public final Object removeAt(final int n) {

        this.checkMutable();

        final SortedEntry sortedEntry = (SortedEntry) this.entries.remove(n);

        if (!this.overflow.isEmpty()) {

            // The first entry of the ascending TreeMap is the smallest overflow key, which sorts
            // after every list entry, so appending it keeps the list sorted.
            final Iterator<Map.Entry> iterator = this.overflowMap().entrySet().iterator();

            final Map.Entry entry = iterator.next();

            final List entries = this.entries;

            final SortedEntry e2 = new SortedEntry(this, (Comparable) entry.getKey(), entry.getValue());

            entries.add(e2);

            iterator.remove();
        }

        return sortedEntry.value;
    }

    @Override
    public final Object get(final Object o) {

        final Comparable comparable = (Comparable) o;

        final int binarySearch = this.binarySearch(comparable);

        if (binarySearch >= 0) {

            return ((SortedEntry) this.entries.get(binarySearch)).value;

        } else {

            final Map overflow = this.overflow;

            return overflow.get(comparable);
        }
    }

    @Override
    public final int hashCode() {

        // Adds the list entries' hashes and then the overflow map's hash.
        int i = 0;
        int n = 0;

        while ( (i < entries.size() )) {

            n += ((SortedEntry) entries.get(i)).hashCode();
            ++i;
        }

        if (overflow.size() > 0) {
            return (n + overflow.hashCode());
        }
        return n;
    }

    @Override
    public final Object put(final Object o, final Object o2) {
        return this.putEntry((Comparable) o, o2);
    }

    @Override
    public final Object remove(final Object o) {

        this.checkMutable();

        final Comparable comparable = (Comparable) o;

        final int binarySearch = this.binarySearch(comparable);

        if (binarySearch >= 0) {

            return this.removeAt(binarySearch);

        }
        if ((this.overflow.isEmpty())) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {

        return ((this.entries.size()) + (this.overflow.size()));
    }
}
