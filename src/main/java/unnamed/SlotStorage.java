package unnamed;

/**
 * The arrays of an open-addressing hash table. Each control word holds the control bytes of 8
 * slots, lowest byte first; a byte below 0x80 marks an occupied slot, whose key and value sit at
 * the same index of keys and values.
 */
public final class SlotStorage {
    public final long[] controlWords;
    public final Object[] keys;
    public final Object[] values;

    public SlotStorage(long[] controlWords, Object[] keys, Object[] values) {
        this.controlWords = controlWords;
        this.keys = keys;
        this.values = values;
    }
}
