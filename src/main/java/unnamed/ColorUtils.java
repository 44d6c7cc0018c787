/*
 * Compares two packed colors by their raw long bits.
 */
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean areEqual(long color, long other) {
        return color == other;
    }
}
