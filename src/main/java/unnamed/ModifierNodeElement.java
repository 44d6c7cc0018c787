package unnamed;

import java.util.List;

/** One element of a modifier: it creates its node, and updates the node when it replaces an unequal element. */
public abstract class ModifierNodeElement implements ModifierChain {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);

    @Override
    public final void collect(List<ModifierNodeElement> into) {
        into.add(this);
    }
}
