package unnamed;

import android.graphics.Path;
import android.text.Layout;

/**
 * A text laid out by the platform, with the input it was laid out from.
 */
public final class TextLayout {
    public final LayoutInput input;
    public final LineLayout lines;

    public TextLayout(LayoutInput input, Layout layout) {
        this.input = input;
        this.lines = new LineLayout(layout);
    }

    /** The outline of the characters from start to end. */
    public OutlinePath pathFor(int start, int end) {
        Path path = new Path();
        lines.layout.getSelectionPath(start, end, path);
        return new OutlinePath(path);
    }

    /** The box of the character at offset. */
    public Rect boxAt(int offset) {
        Layout layout = lines.layout;
        int line = layout.getLineForOffset(offset);
        float from = layout.getPrimaryHorizontal(offset);
        float to = offset + 1 < layout.getLineEnd(line) ? layout.getPrimaryHorizontal(offset + 1) : layout.getLineRight(line);
        return new Rect(Math.min(from, to), layout.getLineTop(line), Math.max(from, to), layout.getLineBottom(line));
    }
}
