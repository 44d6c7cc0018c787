package unnamed;

/**
 * A hash map whose storage is replaced as a whole when it grows.
 */
public final class SlotTable {
    public SlotStorage storage;

    public SlotTable(SlotStorage storage) {
        this.storage = storage;
    }
}
