package unnamed;

/** A text field's editing state as its selection toolbar reads it. */
public final class EditorSession {
    public Selection selection;
    public final OffsetMap mapping;
    public SearchContext current;
    public boolean toolbarShown;

    public EditorSession(OffsetMap mapping, SearchContext current) {
        this.mapping = mapping;
        this.current = current;
    }

    public SearchContext value() {
        return current;
    }

    /** Hides the toolbar; whoever shows it again places it where the selection then stands. */
    public void refresh() {
        toolbarShown = false;
    }

    /**
     * Where the start or end handle sits in the field: the bottom left of the cursor at that end of
     * the selection, or 0 before there is a layout.
     */
    public long edge(boolean start) {
        long range = current.range;
        int offset = mapping.transform(start ? (int) (range >> 32) : (int) (range & 0xffffffffL));
        LayoutResult layout = selection.layout();
        if (layout == null) {
            return 0L;
        }
        Rect cursor = layout.paragraphs.boundsOf(offset);
        return PackedOffset.pack(cursor.left, cursor.bottom);
    }
}
