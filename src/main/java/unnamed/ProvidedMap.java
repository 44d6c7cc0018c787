/*
 * Chains entries as a persistent list: get checks the newest entry first, find returns the map
 * without the key's entry, and fold visits entries oldest first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A map of two or more entries: element added over the map left.
 */
public final class ProvidedMap implements CompositionLocalMap {
    public final CompositionLocalEntry element;
    public final CompositionLocalMap left;

    public ProvidedMap(CompositionLocalEntry element, CompositionLocalMap left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public CompositionLocalEntry get(Object key) {
        CompositionLocalEntry found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CompositionLocalMap find(Object key) {
        // Only this newest entry is dropped; an older entry for the same key stays in left.
        if (element.get(key) != null) {
            return left;
        }
        CompositionLocalMap newLeft = left.find(key);
        // The key was absent below, so this map is returned unchanged and nothing is copied.
        if (newLeft == left) {
            return this;
        }
        // When left becomes MainDispatcher.MAIN, element alone is the map.
        return newLeft == MainDispatcher.MAIN ? element : new ProvidedMap(element, newLeft);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }
}
