package unnamed;

/** The layout state of a node: its coordinators, its measure pass and its children's place order. */
public final class NodeState {
    public final LayoutNode node;
    public int nextPlaceOrder;
    public final NodeOwner measureDelegate = new NodeOwner(this);
    public NodePlaceable lookaheadDelegate;
    public boolean inLookahead;
    public final DrawCanvas innerCoordinator;
    DrawCanvas outer;

    NodeState(LayoutNode node) {
        this.node = node;
        innerCoordinator = outer = new DrawCanvas(node, null, null);
    }

    public DrawCanvas outerCoordinator() {
        return outer;
    }
}
