package unnamed;

/**
 * A continuation that is resumed directly; subclasses re-enter the function they belong to.
 */
public abstract class ContinuationBase implements ContinuationCallback {
    public final ContinuationBase completion;

    protected ContinuationBase(ContinuationBase completion) {
        this.completion = completion;
    }
}
