package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The shared pool for CPU work, taken when a context names no dispatcher. */
public final class DefaultDispatcher extends TaskDispatcher {
    DefaultDispatcher() {
        super(Dispatchers.getDefault());
    }
}
