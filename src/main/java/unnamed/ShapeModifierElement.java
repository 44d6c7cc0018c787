/*
 * Modifier element that carries a TextStyle plus an integer width and height into a
 * ShapeModifierNode. create copies the three values into a fresh node. update copies them only
 * when one differs, then re-resolves the style for the node's layout direction and invalidates the
 * node.
 */
package unnamed;

final class ShapeModifierElement extends ModifierNodeElement {
    public final TextStyle shape;
    public final int width;
    public final int height;

    public ShapeModifierElement(TextStyle textStyle, int i, int i2) {
        this.shape = textStyle;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeModifierElement)) {
            return false;
        }
        ShapeModifierElement shapeModifierElement = (ShapeModifierElement) obj;
        return CollectionUtils.areEqual(this.shape, shapeModifierElement.shape) && this.width == shapeModifierElement.width && this.height == shapeModifierElement.height;
    }

    @Override
    public final ModifierNode create() {
        ShapeModifierNode node = new ShapeModifierNode();
        node.shape = this.shape;
        node.width = this.width;
        node.height = this.height;
        // lastWidth and lastHeight start at -1 on every new node.
        node.lastWidth = -1;
        node.lastHeight = -1;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ShapeModifierNode node = (ShapeModifierNode) modifierNode;
        TextStyle textStyle = node.shape;
        TextStyle textStyle2 = this.shape;
        int i = this.width;
        int i2 = this.height;
        // Nothing is touched when the style, width and height all match, so an equal element never
        // triggers invalidation.
        if (CollectionUtils.areEqual(textStyle, textStyle2) && node.width == i && node.height == i2) {
            return;
        }
        node.shape = textStyle2;
        node.width = i;
        node.height = i2;
        // requireNode reads the layout direction, so update needs the node to be attached. The
        // resolved style is derived from the new style, not the old one.
        node.resolvedStyle = ModifierUtils.resolve(textStyle2, ContextUtils.requireNode(node).layoutDirection);
        node.invalidated = true;
        CoroutineUtils.invalidate(node);
    }

    @Override
    public final int hashCode() {
        // Combines as (hash(shape)*31 + width)*31 + height, using the same three fields as equals.
        return (this.shape.hashCode() * 31 + this.width) * 31 + this.height;
    }
}
