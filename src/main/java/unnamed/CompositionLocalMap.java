package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A persistent map of entries by key. get gives the entry under a key or null, find the map
 * without that key, fold runs an operation over the entries, oldest first. MainDispatcher.MAIN is
 * the empty map.
 */
public interface CompositionLocalMap {
    CompositionLocalEntry get(Object key);

    CompositionLocalMap find(Object key);

    Object fold(Object initial, Function2 operation);

    /** This map with other's entries added over it; a CompositionLocal is kept last. */
    default CompositionLocalMap plus(CompositionLocalMap other) {
        return other == MainDispatcher.MAIN ? this : (CompositionLocalMap) other.fold(this, new ArgDispatcher(5, (byte) 0));
    }
}
