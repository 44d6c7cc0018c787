package unnamed;

/**
 * One occupied slot of a hash map: its key and value, with kind telling what the record stands for
 * (1, a map entry).
 */
public final class SlotRecord {
    public final Object key;
    public final int kind;
    public final Object value;

    public SlotRecord(Object key, int kind, Object value) {
        this.key = key;
        this.kind = kind;
        this.value = value;
    }
}
