package unnamed;

/**
 * What a text field keeps from its last layout: the coordinates it was placed in, the text layout,
 * and the delegate (owner) that laid it out with its density.
 */
public final class Selection {
    public final AssetStore owner;
    public Line line;
    public LayoutResult layout;
    public boolean detached;

    public Selection(AssetStore owner, Line line, LayoutResult layout) {
        this.owner = owner;
        this.line = line;
        this.layout = layout;
    }

    public Line line() {
        return line;
    }

    public LayoutResult layout() {
        return layout;
    }
}
