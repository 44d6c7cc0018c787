package unnamed;

/** An integer offset, x in the high and y in the low 32 bits of value. */
public final class OffsetUtils {
    public final long value;

    public OffsetUtils(long value) {
        this.value = value;
    }

    public static long pack(int x, int y) {
        return (long) x << 32 | y & 0xffffffffL;
    }

    public static long add(long offset, long other) {
        return pack((int) (offset >> 32) + (int) (other >> 32), (int) offset + (int) other);
    }
}
