/*
 * Continuation for a suspending Pipeline.execute call, keeping its locals and label across
 * suspensions.
 */
package unnamed;

public final class SuspendContinuation extends Continuation {

    public Pipeline receiver;

    public StateHolder first;

    public FloatHolder second;

    public Subscription third;

    public StateHolder fourth;

    public Object result;

    public int labelState;

    public SuspendContinuation(final ContinuationCallback callback) {
        super(callback);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {

        this.result = obj;

        // Setting the sign bit marks a resumption; execute is re-entered with only this
        // continuation, which carries the saved state.
        this.labelState |= Integer.MIN_VALUE;

        return Pipeline.execute(null, null, null, null, null, 0L, this);
    }
}
