package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the store a LazyStore holds; kind 9 makes a StoreImpl.
 */
public final class StoreFactory implements Function0 {
    public final int kind;

    public StoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new StoreImpl();
    }
}
