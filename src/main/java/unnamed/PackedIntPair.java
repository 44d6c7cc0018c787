package unnamed;

/**
 * Two ints packed in a long: the first in the high 32 bits, the second in the low 32 bits.
 */
public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long packed) {
        this.packed = packed;
    }
}
