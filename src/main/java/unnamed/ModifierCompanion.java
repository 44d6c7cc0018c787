/*
 * The empty modifier singleton; it adds no elements, so a node holding it gets no modifier nodes.
 */
package unnamed;

import java.util.List;

/** The empty modifier. */
public final class ModifierCompanion implements ModifierChain {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public void collect(List<ModifierNodeElement> into) {
    }
}
