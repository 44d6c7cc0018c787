/*
 * Adapts a three-argument measure block to the measure modifier interface, so each measure pass
 * calls the stored block.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierNode extends ModifierNode implements MeasureModifier {

    public Function3 measureBlock;

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Wraps the raw constraints long in Constraints; the block must return a MeasureResult or
        // the cast throws.
        return (MeasureResult) this.measureBlock.invoke(scope, measurable, new Constraints(constraints));
    }
}
