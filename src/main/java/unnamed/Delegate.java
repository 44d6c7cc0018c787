package unnamed;

/**
 * What a DelegateOwner hands its work to.
 */
public interface Delegate {
}
