package unnamed;

import android.text.Layout;

/**
 * The lines of a text laid out by the platform.
 */
public final class LineLayout {
    public final Layout layout;

    public LineLayout(Layout layout) {
        this.layout = layout;
    }

    public int lineOf(int offset) {
        return layout.getLineForOffset(offset);
    }

    /** The offset after the last character shown. */
    public int end() {
        return layout.getLineEnd(layout.getLineCount() - 1);
    }
}
