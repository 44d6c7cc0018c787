/*
 * Shows a NodeVector as a read-only list, reading its content and size fields on every call, so it
 * follows later changes.
 */
package unnamed;

import java.util.AbstractList;

/** A list view of a NodeVector. */
public final class NodeList extends AbstractList<Object> {
    public final NodeVector vector;

    public NodeList(NodeVector vector) {
        this.vector = vector;
    }

    @Override
    public Object get(int index) {
        return vector.content[index];
    }

    @Override
    public int size() {
        return vector.size;
    }
}
