package unnamed;

/**
 * {@link BaseLambda} under the name some lambdas use.
 */
public abstract class LambdaBase extends BaseLambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
