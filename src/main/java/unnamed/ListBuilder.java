package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * A list being built; once built it is read through read-only iterators.
 */
public final class ListBuilder extends ArrayList<Object> {
    @Override
    public ListIterator<Object> listIterator(int index) {
        return new ReadOnlyListIterator(super.listIterator(index));
    }
}
