package unnamed;

/** A list kept in an array: the first size items are its elements, the rest null. */
public final class ObjectList {
    public Object[] items = new Object[0];
    public int size;

    public boolean hasItems() {
        return size != 0;
    }
}
