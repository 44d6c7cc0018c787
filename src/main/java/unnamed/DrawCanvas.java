package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A coordinator of a node: the inner one measures with the node's policy, one per measure modifier
 * wraps the coordinator below it. Where it was placed, and the layer it was placed with, stay
 * recorded on it.
 */
public final class DrawCanvas extends NodePlaceable implements MeasureScope, Measurable {
    final LayoutNode layoutNode;
    final MeasureModifier modifier;
    final DrawCanvas wrapped;
    MeasureResult result;
    public long offset;
    public long position;
    public float zIndex;
    public boolean placingForAlignment;
    public PlacementDelegate placementDelegate;
    public NodeLayer layer;

    DrawCanvas(LayoutNode layoutNode, MeasureModifier modifier, DrawCanvas wrapped) {
        this.layoutNode = layoutNode;
        this.modifier = modifier;
        this.wrapped = wrapped;
    }

    public MeasureResult measureResult() {
        return result;
    }

    public void runBlock(Function1 block) {
        block.invoke(this);
    }

    @Override
    public NodePlaceable measure(long constraints) {
        result = modifier == null
            ? layoutNode.measurePolicy.measure(this, layoutNode.childList(), constraints)
            : modifier.measure(this, wrapped, constraints);
        width = result.width;
        height = result.height;
        return this;
    }

    @Override
    public void placeAt(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        placed = true;
        if (layerBlock == null) {
            layer = null;
        } else {
            if (layer == null) {
                layer = new NodeLayer();
            }
            layer.updateLayerBlock(layerBlock, false);
        }
        // The node owner places the inner coordinator's children; a modifier places what it wraps.
        if (wrapped != null) {
            result.placeChildren();
        }
    }
}
