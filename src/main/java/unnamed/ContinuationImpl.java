package unnamed;

/**
 * A suspend lambda: create makes a fresh copy bound to a continuation and a receiver, whose
 * invokeSuspend runs the body.
 */
public abstract class ContinuationImpl extends Continuation {
    public final int arity;

    protected ContinuationImpl(int arity, ContinuationCallback completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ContinuationCallback create(ContinuationCallback completion, Object value);
}
