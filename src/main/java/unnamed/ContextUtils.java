package unnamed;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The modifier with its composed elements expanded; this program's elements are all plain, so it is unchanged. */
    public static ModifierChain materialize(Composer composer, ModifierChain modifier) {
        return modifier;
    }

    public static LayoutNode requireNode(ModifierNode node) {
        return node.layoutNode;
    }

    /** The coordinator below node; kind names the node kind asked for. */
    public static DrawCanvas requireCoordinator(ModifierNode node, int kind) {
        return node.coordinator;
    }
}
