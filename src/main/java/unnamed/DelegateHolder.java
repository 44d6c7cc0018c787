/*
 * Holds one Delegate, fixed at construction, for DelegateOwner.
 */
package unnamed;

public final class DelegateHolder implements DelegateOwner {

    public final Delegate delegate;

    public DelegateHolder(
            Delegate delegate
    ) {
        this.delegate = delegate;
    }
}
