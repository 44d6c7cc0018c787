package unnamed;

/**
 * The styles of a text: base, and style, the appliers laid over it last.
 */
public final class StyleScope {
    public final StyleApplier base;
    public StyleApplier style;

    public StyleScope(StyleApplier base) {
        this.base = base;
        this.style = base;
    }
}
