package unnamed;

public final class TextRanges {
    private TextRanges() {
    }
}
