package unnamed;

/**
 * A hash map read through its keys.
 */
public final class MapTable {
    public final SlotStorage storage;

    public MapTable(SlotStorage storage) {
        this.storage = storage;
    }
}
