/*
 * Holds one Lazy, created in the constructor through CompositionKey.lazy.
 */
package unnamed;

public final class LazyHolder {
    public final Lazy lazyValue;
    
    public LazyHolder() {
        super();
        this.lazyValue = CompositionKey.lazy(new ValueInitializer(3));
    }
}
