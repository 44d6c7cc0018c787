/*
 * A one-entry map: get and find test only its own key, and fold applies the operation once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One entry, which is also the map holding only itself.
 */
public interface CompositionLocalEntry extends CompositionLocalMap {
    Object getKey();

    @Override
    default CompositionLocalEntry get(Object key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default CompositionLocalMap find(Object key) {
        // Removing its own key leaves the empty map MainDispatcher.MAIN; any other key leaves it
        // unchanged.
        return getKey().equals(key) ? MainDispatcher.MAIN : this;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
