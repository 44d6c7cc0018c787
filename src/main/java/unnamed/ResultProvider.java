package unnamed;

import java.util.Map;

/**
 * Gives results as a map, with their count and size, and can drop them.
 */
public interface ResultProvider {
    Map getMap();

    void clear();

    int getCount();

    int getSize();
}
