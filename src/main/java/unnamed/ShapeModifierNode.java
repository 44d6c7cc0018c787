package unnamed;

/** Keeps a text style resolved for the layout direction, with the two sizes it bounds. */
public final class ShapeModifierNode extends ModifierNode {
    public TextStyle shape;
    public int width;
    public int height;
    public int lastWidth;
    public int lastHeight;
    public TextStyle resolvedStyle;
    public boolean invalidated;
}
