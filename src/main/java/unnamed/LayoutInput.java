package unnamed;

/**
 * What a text was laid out from.
 */
public final class LayoutInput {
    public final TextContent text;

    public LayoutInput(TextContent text) {
        this.text = text;
    }
}
