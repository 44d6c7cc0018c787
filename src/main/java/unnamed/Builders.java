package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class Builders {
    private Builders() {
    }

    /** Launches block as a child of scope. Bits 1 and 2 of mask take the default context and start. */
    public static LaunchedJob launch(CoroutineScope scope, TaskContext context, StartMode start, Function2 block, int mask) {
        CoroutineContext added = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context.getCoroutineContext();
        StartMode mode = (mask & 2) != 0 ? StartMode.DEFAULT : start;
        LaunchedJob job = new LaunchedJob(TaskContext.of(CoroutineContextKt.newCoroutineContext(scope, added)), true);
        job.start(mode, job, block);
        return job;
    }

    /** The value of a completed DeferredResult state; getState gives it unboxed already. */
    public static Object unboxState(Object state) {
        return state;
    }
}
