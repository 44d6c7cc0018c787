/*
 * Packs four 16-bit bounds into one long, with minWidth highest, and reads each back with a shift
 * and a mask.
 */
package unnamed;

/** Minimum and maximum width and height, 16 bits each, packed in one long. */
public final class Constraints {
    public static final int INFINITY = 0xFFFF;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Each argument must fit in 0..0xFFFF, or it spills into the neighboring field.
        return (long) minWidth << 48 | (long) maxWidth << 32 | (long) minHeight << 16 | maxHeight;
    }

    public static int minWidth(long constraints) {
        // No mask is needed here, since the unsigned shift leaves only the top 16 bits.
        return (int) (constraints >>> 48);
    }

    public static int maxWidth(long constraints) {
        return (int) (constraints >>> 32) & 0xFFFF;
    }

    public static int minHeight(long constraints) {
        return (int) (constraints >>> 16) & 0xFFFF;
    }

    public static int maxHeight(long constraints) {
        return (int) constraints & 0xFFFF;
    }
}
