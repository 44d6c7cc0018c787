package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** A launched coroutine: nobody awaits its result, so a failure goes to the context's handler. */
public final class LaunchedJob extends AbstractTask implements ParentJob {
    public LaunchedJob(TaskContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
