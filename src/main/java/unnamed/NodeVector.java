/*
 * Keeps items in index order, doubling the array when full and shifting neighbours on add and
 * remove.
 */
package unnamed;

import java.util.Arrays;

/** A growable array whose content and size callers read directly. */
public final class NodeVector {
    public Object[] content = new Object[16];
    public int size;

    void add(int index, Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        // Moves slots index..size-1 one place right, so index must lie in 0..size.
        System.arraycopy(content, index, content, index + 1, size - index);
        content[index] = item;
        size++;
    }

    void remove(Object item) {
        for (int i = 0; i < size; i++) {
            // Matches by identity and removes only the first occurrence.
            if (content[i] == item) {
                System.arraycopy(content, i + 1, content, i, size - i - 1);
                content[--size] = null;
                return;
            }
        }
    }
}
