package unnamed;

/**
 * The styles a provided range may carry; any of them may be null.
 */
public final class Info {
    public final Style style;
    public final Style title;
    public final Style subtitle;
    public final Style footer;

    public Info(Style style, Style title, Style subtitle, Style footer) {
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
