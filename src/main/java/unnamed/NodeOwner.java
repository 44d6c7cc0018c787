package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The measure pass of a node: measuring runs the layout block on the outer coordinator, placing
 * takes the next place order of the parent, places the outer coordinator and then the children.
 */
public final class NodeOwner extends NodePlaceable {
    public final NodeState state;
    public int previousPlaceOrder = Integer.MAX_VALUE;
    public int placeOrder = Integer.MAX_VALUE;
    public UsageState usage = UsageState.NotUsed;
    public final PassFlags alignmentFlags = new PassFlags();
    public final Function1 layoutBlock;
    public Function1 layerBlock;
    public long lastPosition;
    public float lastZIndex;
    long constraints;
    private final LayoutLambda layoutChildren = new LayoutLambda(this, 0);
    private final LayoutLambda measureOuter = new LayoutLambda(this, 1);
    private final LayoutLambda placeOuter = new LayoutLambda(this, 2);

    NodeOwner(NodeState state) {
        this.state = state;
        layoutBlock = coordinator -> ((DrawCanvas) coordinator).measure(constraints);
    }

    public DrawCanvas innerCoordinator() {
        return state.innerCoordinator;
    }

    NodePlaceable measure(long constraints) {
        this.constraints = constraints;
        measureOuter.invoke();
        DrawCanvas outer = state.outerCoordinator();
        width = outer.width;
        height = outer.height;
        return this;
    }

    @Override
    public void placeAt(long position, float zIndex, Function1 layerBlock) {
        lastPosition = position;
        lastZIndex = zIndex;
        this.layerBlock = layerBlock;
        LayoutNode parent = state.node.parent;
        if (parent != null) {
            placeOrder = parent.state.nextPlaceOrder++;
        }
        placed = true;
        placeOuter.invoke();
        layoutChildren.invoke();
    }

    /** Marks the node and its subtree as not placed. */
    public void markNotPlaced() {
        placed = false;
        NodeVector children = state.node.children();
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.content[i]).state.measureDelegate.markNotPlaced();
        }
    }
}
