package unnamed;

import java.util.Map;

/**
 * A registry of saveable values: entries() gives what it would save now, by key.
 */
public interface SaveableRegistry {
    Map entries();
}
