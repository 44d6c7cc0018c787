package unnamed;

/**
 * A suspend function of one value.
 */
public interface SuspendFunction {
    Object invoke(Object value, ContinuationCallback continuation);
}
