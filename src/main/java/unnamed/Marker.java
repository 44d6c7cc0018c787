package unnamed;

/**
 * A transcript line's text with the offset it starts at, in milliseconds.
 */
public final class Marker {
    public final Long offset;
    public final String label;

    public Marker(long offset, String label) {
        this.offset = offset;
        this.label = label;
    }
}
