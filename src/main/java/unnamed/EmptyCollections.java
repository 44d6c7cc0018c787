/*
 * One shared, unmodifiable, raw-typed empty list for callers that need no elements.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY = Collections.emptyList();

    private EmptyCollections() {
    }
}
