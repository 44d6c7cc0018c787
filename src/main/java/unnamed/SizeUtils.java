package unnamed;

/** Sizes packed as offsets are: width high, height low; NaN in both is unspecified. */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static String format(long size) {
        if (size == 0x7fc000007fc00000L) {
            return "Size.Unspecified";
        }
        return "Size(" + PackedOffset.x(size) + ", " + PackedOffset.y(size) + ")";
    }
}
