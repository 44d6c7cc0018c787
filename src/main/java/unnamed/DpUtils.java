/*
 * Compares dp floats and formats them with a .dp suffix.
 */
package unnamed;

public final class DpUtils {
    private DpUtils() {
    }

    /**
     * Float.compare counts NaN as equal to NaN and 0 as unlike -0, which == does not.
     */
    public static boolean areEqual(float dp, float other) {
        return Float.compare(dp, other) == 0;
    }

    public static String format(float dp) {
        return dp + ".dp";
    }
}
