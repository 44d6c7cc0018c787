package unnamed;

public final class ComposableHelpers {
    private ComposableHelpers() {
    }

    /** Composes slot, then block, each with scope as receiver. */
    public static void renderContent(OwnerScope scope, ContentBlock slot, ContentBlock block, Composer composer, int changed) {
        slot.invokeInScope(scope, composer, changed);
        block.invokeInScope(scope, composer, changed);
    }
}
