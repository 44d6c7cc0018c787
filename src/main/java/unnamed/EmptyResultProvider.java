package unnamed;

import java.util.Map;

/**
 * Implementation of ResultProvider that returns a shared map, does nothing on
 * clear and reports a count and size of zero.
 */
public final class EmptyResultProvider implements ResultProvider {
    @Override
    public final Map getMap() {
        // Every instance returns the same MapDefaults.SHARED map, so a caller does not get a map
        // of its own.
        return MapDefaults.SHARED;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getSize() {
        return 0;
    }
}
