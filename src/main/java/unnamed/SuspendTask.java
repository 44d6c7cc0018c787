package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Blocks that TranscriptStoreCoroutine launches. Kind 13 cancels the job it replaces (first) and
 * runs the JobHolder's block (second). Kind 25 runs block (second) and completes the
 * DeferredResult (first) with its result or its failure.
 */
public final class SuspendTask implements Suspend2Function {
    public final Object first;
    public final Object second;
    public final int kind;

    public SuspendTask(Object first, Object second, ContinuationCallback completion, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 13) {
            if (first != null) {
                ((Job) first).cancel((CancellationException) null);
            }
            return ((JobHolder) second).block.invoke(scope, null);
        }
        DeferredResult deferred = (DeferredResult) first;
        try {
            deferred.deferred.complete(((Function2) second).invoke(scope, null));
        } catch (Throwable failure) {
            deferred.deferred.completeExceptionally(failure);
        }
        return Unit.INSTANCE;
    }
}
