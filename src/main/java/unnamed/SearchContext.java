package unnamed;

import java.text.BreakIterator;

/**
 * A text and a selection in it; the selection's end (the low 32 bits of range) is the offset
 * that the boundaries are looked up from.
 */
public final class SearchContext {
    public final TextBuffer buffer;
    public final long range;

    public SearchContext(TextBuffer buffer, long range) {
        this.buffer = buffer;
        this.range = range;
    }

    /** The word boundary before the offset, or null at the start of the text. */
    public Number startValue() {
        int start = words().preceding(offset());
        return start == BreakIterator.DONE ? null : start;
    }

    /** The word boundary after the offset, or null at the end of the text. */
    public Number endValue() {
        int end = words().following(offset());
        return end == BreakIterator.DONE ? null : end;
    }

    /** The start of the line that holds the offset. */
    public Number startEdge() {
        return buffer.text.lastIndexOf('\n', offset() - 1) + 1;
    }

    /** The end of the line that holds the offset, before its line break. */
    public Number endEdge() {
        int end = buffer.text.indexOf('\n', offset());
        return end == -1 ? buffer.text.length() : end;
    }

    private int offset() {
        return (int) (range & 0xffffffffL);
    }

    private BreakIterator words() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(buffer.text);
        return words;
    }
}
