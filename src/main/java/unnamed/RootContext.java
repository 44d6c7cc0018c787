package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The empty context of top-level coroutines, which have no parent job. */
public final class RootContext implements TaskContext {
    public static final RootContext INSTANCE = new RootContext();

    private RootContext() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
