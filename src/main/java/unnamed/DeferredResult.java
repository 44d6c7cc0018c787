package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A result completed once, by value or failure, that coroutines can await. */
public final class DeferredResult {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    /** IncompleteState.INSTANCE while running, a FailedState after a failure, else the value. */
    public Object getState() {
        if (deferred.isActive()) {
            return IncompleteState.INSTANCE;
        }
        Throwable failure = deferred.getCompletionExceptionOrNull();
        return failure != null ? new FailedState(failure) : deferred.getCompleted();
    }
}
