package unnamed;

/**
 * Something that keeps a Delegate.
 */
public interface DelegateOwner {
}
