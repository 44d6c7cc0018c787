package unnamed;

/**
 * Sets style on the text range of an item, over the appliers before it; ref receives the one it
 * follows.
 */
public final class StyleApplier {
    public final RefBox ref;
    public final Item range;
    public final Style style;

    public StyleApplier(RefBox ref, Item range, Style style) {
        this.ref = ref;
        this.range = range;
        this.style = style;
    }

    /** next laid over this one. */
    public StyleApplier then(StyleApplier next) {
        next.ref.element = this;
        return next;
    }
}
