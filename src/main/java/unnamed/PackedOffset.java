package unnamed;

/** An offset in one long: x's float bits in the high 32 bits, y's in the low 32 bits. */
public final class PackedOffset {
    public final long bits;

    public PackedOffset(long bits) {
        this.bits = bits;
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static float x(long bits) {
        return Float.intBitsToFloat((int) (bits >> 32));
    }

    public static float y(long bits) {
        return Float.intBitsToFloat((int) (bits & 0xffffffffL));
    }

    /** The offset with one axis set to value: keep 1 keeps x, keep 2 keeps y. */
    public static long clamp(long bits, float value, int keep) {
        return keep == 1 ? pack(x(bits), value) : pack(value, y(bits));
    }

    /** The offset scaled by factor. */
    public static PackedOffset of(float factor, long bits) {
        return new PackedOffset(pack(x(bits) * factor, y(bits) * factor));
    }
}
