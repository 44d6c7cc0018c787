/*
 * An empty CompositionLocalMap singleton: lookups find nothing, and folds return their seed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The empty context map, MAIN. */
public final class MainDispatcher implements CompositionLocalMap {
    public static final MainDispatcher MAIN = new MainDispatcher();

    private MainDispatcher() {
    }

    @Override
    public CompositionLocalEntry get(Object key) {
        return null;
    }

    /**
     * find gives back the map itself, not null, so callers can go on looking things up in it.
     */
    @Override
    public CompositionLocalMap find(Object key) {
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }
}
