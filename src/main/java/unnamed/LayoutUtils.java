package unnamed;

public final class LayoutUtils {
    private static final int CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;

    private LayoutUtils() {
    }

    public static boolean needsLookahead(LayoutNode node) {
        return node.state.lookaheadDelegate != null;
    }

    /** The changed flags a group passes on when it is run again: a parameter's Same or Different becomes uncertain. */
    public static int keyOf(int flags) {
        int low = flags & CHANGED_LOW_BITS;
        int high = flags & CHANGED_HIGH_BITS;
        return flags & ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS) | low | high >> 1 | low << 1 & high;
    }
}
