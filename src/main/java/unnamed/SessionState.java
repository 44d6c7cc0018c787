package unnamed;

import java.util.List;

/**
 * A text laid out once for a style, placeholders, density and font resolver. It goes stale when
 * the density's scale is no longer the one it was made for.
 */
public final class SessionState {
    public final Transport text;
    public final TextStyle style;
    public final List placeholders;
    public final Density density;
    public final Strategy fonts;
    private final float scale;

    public SessionState(Transport text, TextStyle style, List placeholders, Density density, Strategy fonts) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.density = density;
        this.fonts = fonts;
        this.scale = density.scale();
    }

    public boolean isStale() {
        return density.scale() != scale;
    }
}
