package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes its value with the factory on first use, once, and keeps it.
 */
public final class LazyStore {
    private Function0 factory;
    private Object value;

    public LazyStore(Function0 factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (factory != null) {
            value = factory.invoke();
            factory = null;
        }
        return value;
    }
}
