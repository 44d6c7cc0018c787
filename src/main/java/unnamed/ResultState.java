package unnamed;

/**
 * The outcome of an operation, such as {@link FailedResult}.
 */
public interface ResultState {
}
