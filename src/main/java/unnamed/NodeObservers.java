package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeObservers {
    private NodeObservers() {
    }

    /**
     * Runs block, which reads locals for node. A node that reads locals is a ChangeObserver: its
     * layout node tells it when they change, and it reads them again.
     */
    public static void observe(ModifierNode node, Function0 block) {
        block.invoke();
    }
}
