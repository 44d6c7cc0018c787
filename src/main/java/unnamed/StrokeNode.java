/*
 * Modifier node state: a stroke width and an enabled flag.
 */
package unnamed;

public final class StrokeNode extends ModifierNode {
    public float width;
    public boolean enabled;
}
