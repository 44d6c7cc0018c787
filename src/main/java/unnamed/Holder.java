package unnamed;

/**
 * The receiver of MappingFunction kind 15, which leaves it as it is.
 */
public final class Holder {
    /** What CallbackLambda kind 0 publishes: the pair of values it last received. */
    public final MutableState state = new MutableState(null);
}
