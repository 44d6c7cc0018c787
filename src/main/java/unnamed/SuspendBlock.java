package unnamed;

/**
 * The same suspend lambda base as {@link ContinuationImpl}, under the name some blocks use.
 */
public abstract class SuspendBlock extends ContinuationImpl {
    protected SuspendBlock(int arity, ContinuationCallback completion) {
        super(arity, completion);
    }
}
