package unnamed;

/**
 * A hash set backed by a table whose values are the elements.
 */
public final class SetTable {
    public final Object storage;

    public SetTable(SlotStorage storage) {
        this.storage = storage;
    }
}
