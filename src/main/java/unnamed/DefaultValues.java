/*
 * Holds the factory that makes a LayoutNode and the setters that copy each emitted property onto
 * it, as one shared instance.
 */
package unnamed;

/** The node factory and the property setters that emitting a layout node uses. */
public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
    public static final Wiring nodeFactory = LayoutNode::new;
    /**
     * Each setter casts its value, so a value of the wrong type throws ClassCastException.
     */
    public static final CompositionSlot setMeasurePolicy = (node, value) -> node.measurePolicy = (MeasurePolicy) value;
    public static final CompositionSlot setLocalMap = (node, value) -> node.setLocals((ComposeContext) value);
    /**
     * The value is unboxed, so null throws a NullPointerException.
     */
    public static final CompositionSlot setCompositeKeyHash = (node, value) -> node.compositeKeyHash = (Integer) value;
    public static final CompositionSlot setModifier = (node, value) -> node.setModifier((ModifierChain) value);

    private DefaultValues() {
    }
}
