/*
 * Reads the StateLocals.CURRENT value seen from a DirectionalLayout and stores it on that node,
 * together with a source created from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Index 23: reads StateLocals.CURRENT for a DirectionalLayout and takes its alternate source from it. */
public final class IndexedCallback implements Function0 {
    public final int index;
    public final DirectionalLayout node;

    public IndexedCallback(int index, DirectionalLayout node) {
        this.index = index;
        this.node = node;
    }

    @Override
    public Object invoke() {
        LocalState state = (LocalState) CoroutineUtils.currentValueOf(node, StateLocals.CURRENT);
        node.currentState = state;
        // With no state, alternateSource is set to null instead of keeping a source left from an
        // earlier call.
        node.alternateSource = state != null ? state.createSource() : null;
        return Unit.INSTANCE;
    }
}
