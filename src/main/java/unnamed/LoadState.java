package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The data loaded for a state holder's content; null until a load finishes.
 */
public final class LoadState {
    public final MutableStateFlow<Object> loaded = StateFlowKt.MutableStateFlow(null);
}
