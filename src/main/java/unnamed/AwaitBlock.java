package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Awaits a DeferredResult. The continuation it gets is the real one of the coroutine that runs it,
 * so the wait suspends.
 */
public final class AwaitBlock implements Suspend2Function {
    public final DeferredResult deferred;

    public AwaitBlock(DeferredResult deferred, ContinuationCallback completion, int kind) {
        this.deferred = deferred;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return deferred.deferred.await((Continuation) continuation);
    }
}
