package unnamed;

/**
 * A suspended computation's state machine. invokeSuspend runs it on with the last result; when it
 * returns a value rather than {@link Suspension#SUSPENDED}, the completion is resumed with it.
 */
public abstract class Continuation implements ContinuationCallback {
    public final ContinuationCallback completion;

    protected Continuation(ContinuationCallback completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public Object resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = new FailureResult(t);
        }
        if (outcome == Suspension.SUSPENDED) {
            return outcome;
        }
        if (completion != null) {
            return completion.resumeWith(outcome);
        }
        if (outcome instanceof FailureResult) {
            throw CoroutineUtils.sneakyThrow(((FailureResult) outcome).exception);
        }
        return outcome;
    }
}
