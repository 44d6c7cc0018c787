package unnamed;

/**
 * A value read where it is needed, so a reader always sees the latest one.
 */
public interface StateRef {
    Object getValue();
}
