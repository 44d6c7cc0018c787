package unnamed;

public final class NodeCoordinatorUtils {
    private NodeCoordinatorUtils() {
    }

    /** The owner set on the root of node's tree. */
    public static OwnerScope requireOwner(LayoutNode node) {
        while (node.parent != null) {
            node = node.parent;
        }
        return node.owner;
    }
}
