package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Counts the writes made to a database, so observing queries know when to run again.
 */
public final class ChangeTracker {
    public final TriggerManager triggers = new TriggerManager();
    public final Object syncLock = new Object();
    public final MutableStateFlow<Long> version = StateFlowKt.MutableStateFlow(0L);

    public void notifyChanged() {
        synchronized (syncLock) {
            version.setValue(version.getValue() + 1L);
        }
    }
}
