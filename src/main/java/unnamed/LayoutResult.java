package unnamed;

/** A laid-out text; its paragraphs give the cursor rectangle at each offset. */
public final class LayoutResult {
    public final Paragraphs paragraphs;

    public LayoutResult(Paragraphs paragraphs) {
        this.paragraphs = paragraphs;
    }

    public interface Paragraphs {
        Rect boundsOf(int offset);
    }
}
