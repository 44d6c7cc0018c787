package unnamed;

/**
 * A text (key) with the data laid over it.
 */
public final class TextContent {
    public final String key;
    public final Object data;

    public TextContent(String key, Object data) {
        this.key = key;
        this.data = data;
    }
}
