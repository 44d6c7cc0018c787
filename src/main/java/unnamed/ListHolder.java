package unnamed;

import java.util.List;

/**
 * Holds a list of pending callbacks.
 */
public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
