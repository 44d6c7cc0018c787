/*
 * Describes a stroke modifier by its width and enabled flag. create builds a StrokeNode from these
 * values and update copies them onto an existing node. equals and hashCode let equal elements be
 * recognised.
 */
package unnamed;

public final class StrokeElement extends ModifierNodeElement {
    public final float width;
    public final boolean enabled;

    public StrokeElement(float width, boolean enabled) {
        this.width = width;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        StrokeElement otherStroke;
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeElement)) {
            otherStroke = null;
        } else {
            otherStroke = (StrokeElement) other;
        }

        // Width is compared with float ==, so an element with a NaN width equals only itself.
        return otherStroke != null && this.width == otherStroke.width && this.enabled == otherStroke.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final ModifierNode create() {
        StrokeNode node = new StrokeNode();
        node.width = this.width;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // Overwrites both fields on the existing node, so the node is reused instead of recreated.
        StrokeNode stroke = (StrokeNode) modifierNode;
        stroke.width = this.width;
        stroke.enabled = this.enabled;
    }
}
