/*
 * Measures its child with the incoming constraints and takes the child's size as its own. It then
 * places the child at the origin with layerBlock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Places what it wraps with its layer block, which sets up the layer. */
public final class ShadowLayerNode extends ModifierNode implements MeasureModifier {
    public Function1 layerBlock;

    public ShadowLayerNode(Function1 layerBlock) {
        this.layerBlock = layerBlock;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        NodePlaceable placeable = measurable.measure(constraints);
        // The lambda reads the layerBlock field when placement runs, so a block assigned after
        // measuring is the one used.
        return scope.layout(placeable.width, placeable.height, placement -> {
            ((PlacementScope) placement).place(placeable, 0, 0, layerBlock);
            return Unit.INSTANCE;
        });
    }
}
