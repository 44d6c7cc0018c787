package unnamed;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierNode extends ModifierNode implements MeasureModifier {

    public Function3 content;

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.content + ')';
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        return (MeasureResult) this.content.invoke(scope, measurable, new Constraints(constraints));
    }
}
