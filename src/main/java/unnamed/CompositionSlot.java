package unnamed;

/** Sets one property of a node. */
public interface CompositionSlot {
    void set(LayoutNode node, Object value);
}
