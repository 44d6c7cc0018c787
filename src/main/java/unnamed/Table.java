package unnamed;

/**
 * A text with links, and its latest layout (a TextLayout, null until laid out).
 */
public final class Table {
    public final TextContent content;
    public final StateRef layout;

    public Table(TextContent content, StateRef layout) {
        this.content = content;
        this.layout = layout;
    }

    /** The part of range that the layout shows, or null when it shows none of it. */
    public static Item rangeFor(Item range, TextLayout layout) {
        int shownEnd = layout.lines.end();
        if (range.start >= shownEnd) {
            return null;
        }
        Item visible = new Item(range.type);
        visible.value = range.value;
        visible.start = range.start;
        visible.end = Math.min(shownEnd, range.end);
        return visible;
    }
}
