package unnamed;

import java.util.Map;

/**
 * A map kept in up to eight segments; its entries are those of every segment, in segment order.
 */
public final class EntrySource {
    public final Map[] segments;

    public EntrySource(Map... segments) {
        this.segments = segments;
    }
}
