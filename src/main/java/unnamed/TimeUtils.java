package unnamed;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Constraints; each bit of mask (1, 2, 4, 8) gives its argument the default (0, unbounded, 0, unbounded). */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.of((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Constraints.INFINITY : maxWidth,
            (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Constraints.INFINITY : maxHeight);
    }
}
