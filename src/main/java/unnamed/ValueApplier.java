package unnamed;

/**
 * Puts a pending value into effect.
 */
public interface ValueApplier {
    void apply(PendingValue value);
}
