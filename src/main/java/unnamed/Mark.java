package unnamed;

/**
 * A link's styles: base always, the others merged over it while the link is focused, hovered or
 * pressed. Any of them may be null.
 */
public final class Mark {
    public final Style base;
    public final Style focused;
    public final Style hovered;
    public final Style pressed;

    public Mark(Style base, Style focused, Style hovered, Style pressed) {
        this.base = base;
        this.focused = focused;
        this.hovered = hovered;
        this.pressed = pressed;
    }
}
