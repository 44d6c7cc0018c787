package unnamed;

/**
 * A link of a text; current() gives the styles it is shown with, or null for none.
 */
public final class Snapshot {
    private final Mark styles;

    public Snapshot(Mark styles) {
        this.styles = styles;
    }

    public Mark current() {
        return styles;
    }
}
