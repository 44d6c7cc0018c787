package unnamed;

public final class TextRanges {
    /** The offset packed text ranges count from. */
    public static final int BASE = 0;

    private TextRanges() {
    }
}
