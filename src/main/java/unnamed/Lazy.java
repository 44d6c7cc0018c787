package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** A JSON format that is built on its first use. */
public final class Lazy {
    private final kotlin.Lazy json;

    public Lazy(kotlin.Lazy json) {
        this.json = json;
    }

    public Object decode(DeserializationStrategy deserializer, String text) {
        return ((Json) json.getValue()).decodeFromString(deserializer, text);
    }
}
