package unnamed;

/** A node that a modifier element creates and keeps up to date on its layout node. */
public class ModifierNode {
    public final ModifierNode node = this;
    public boolean isAttached;
    public LayoutNode layoutNode;
    /** The coordinator below the node, which measures and draws what the node wraps. */
    public DrawCanvas coordinator;

    /** Whether an update from its element invalidates the node's measurement. */
    public boolean isFixed() {
        return true;
    }

    /** Runs when the node is attached. */
    public void initRenderer() {
    }

    /** Runs when the node is detached. */
    public void detachLayer() {
    }

    void attach(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        isAttached = true;
        initRenderer();
    }

    void detach() {
        detachLayer();
        isAttached = false;
    }
}
