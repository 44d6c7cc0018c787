/*
 * Holds two static shared stores created once at class initialization.
 */
package unnamed;

public abstract class SharedInstances {

    public static final LazyStore primaryStore =
        new LazyStore(new StoreFactory(9));

    public static final Registry secondaryStore =
        new Registry();
}
