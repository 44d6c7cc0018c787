package unnamed;

import kotlin.LazyKt;

public class CompositionKey {
    /** Runs initializer once, on the first use of the value, from whichever thread comes first. */
    public static Lazy lazy(kotlin.jvm.functions.Function0 initializer) {
        return new Lazy(LazyKt.lazy(initializer));
    }
}
