package unnamed;

/** A modifier node that attaches other nodes as its delegates on its own layout node. */
public abstract class CompositeNode extends ModifierNode {
    public void attachDelegate(ModifierNode delegate) {
        delegate.coordinator = coordinator;
        delegate.attach(layoutNode);
    }

    public void detachDelegate(ModifierNode delegate) {
        delegate.detach();
    }
}
