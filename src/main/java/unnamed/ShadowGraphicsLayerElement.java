/*
 * Modifier element describing a shadowed graphics layer: a constant elevation of 3.0, a shape, a
 * clip flag and ambient and spot colors. create builds a ShadowLayerNode around a layer callback
 * that holds this element. update stores a new callback on an existing node and, when the node is
 * attached and has a layer, passes it to that layer. equals, hashCode and toString all use the
 * same five values.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {

    public final ShadowShape shape;

    public final boolean clip;

    public final long ambientColor;

    public final long spotColor;

    public ShadowGraphicsLayerElement(ShadowShape shadowShape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shadowShape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final boolean equals(final Object obj) {

        if ((this == obj)) {
            return true;
        }
        if (!(obj instanceof ShadowGraphicsLayerElement)) {

            return false;

        } else {

            final ShadowGraphicsLayerElement other = (ShadowGraphicsLayerElement) obj;

            // Both sides pass the same constant elevation, so shape, clip and then the two colors
            // decide the result.
            if (DpUtils.areEqual(3.0F, 3.0F) && CollectionUtils.areEqual(this.shape, other.shape) && this.clip == other.clip) {

                if (ColorUtils.areEqual(this.ambientColor, other.ambientColor) && ColorUtils.areEqual(this.spotColor, other.spotColor)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final ModifierNode create() {

        ShadowLayerNode v = new ShadowLayerNode(new LayerCallback(25, this));

        return v;
    }

    @Override
    public final void update(final ModifierNode node) {

        final ShadowLayerNode cn = (ShadowLayerNode) node;

        // The new callback is stored on the node even when it is detached; only an attached node
        // whose coordinator has a layer is updated at once.
        LayerCallback value = (LayerCallback) (cn.layerBlock = new LayerCallback(25, this));

        if ((cn.node.isAttached)) {

            NodeLayer layer = ContextUtils.requireCoordinator(cn, 2).layer;

            if (layer != null) {
                layer.updateLayerBlock(value, true);
            }
        }
    }

    @Override
    public final int hashCode() {

        // Mixes in order elevation, shape, clip, ambient color and then spot color, folding each
        // step with 31.
        int hash = 31 * Float.hashCode(3.0F) + this.shape.hashCode();

        int withClip = HashUtils.mixBoolean(hash * 31, 31, this.clip);

        return Long.hashCode(this.spotColor) + HashUtils.mixLong(this.ambientColor, withClip, 31);
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("ShadowGraphicsLayerElement(elevation=");

        sb.append((Object) DpUtils.format(3.0F));

        sb.append(", shape=");

        sb.append(this.shape);

        sb.append(", clip=");

        sb.append(this.clip);

        sb.append(", ambientColor=");

        // appendColor writes the ambient color and then the spotColor label, so the spot value
        // appended next follows that label.
        HashUtils.appendColor(this.ambientColor, sb, ", spotColor=");

        return ( (sb.append(((Object) ColorFormat.format(this.spotColor)))).append(')').toString());
    }
}
