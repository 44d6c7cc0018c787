package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the properties that blocks set on a node, by key, in the order they were set.
 */
public final class PropertyWriter {
    public final Map<WriterKey, Object> values = new LinkedHashMap<>();

    public void set(WriterKey key, Object value) {
        values.put(key, value);
    }
}
