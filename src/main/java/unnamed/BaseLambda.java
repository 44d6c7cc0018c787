package unnamed;

/**
 * The base of a lambda class: it only records how many arguments invoke takes.
 */
public abstract class BaseLambda {
    public final int arity;

    protected BaseLambda(int arity) {
        this.arity = arity;
    }
}
