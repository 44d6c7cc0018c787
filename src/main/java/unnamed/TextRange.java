package unnamed;

/**
 * A stretch of text around an offset: how many chars it reaches before the offset and after it.
 */
public final class TextRange {
    public final int before;
    public final int after;

    public TextRange(int before, int after) {
        this.before = before;
        this.after = after;
    }
}
