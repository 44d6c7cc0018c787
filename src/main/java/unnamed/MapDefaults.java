package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapDefaults {
    /** The one empty map every empty provider gives out; it cannot be changed. */
    public static final Map SHARED = Collections.emptyMap();

    private MapDefaults() {
    }
}
