package unnamed;

/** A width and height packed as the float bits of the high and low 32 bits. */
public final class PackedSize {
    public final long bits;

    public PackedSize(long bits) {
        this.bits = bits;
    }

    public static long pack(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) (size & 0xffffffffL));
    }
}
