package unnamed;

/**
 * A pane split: its orientation and the fraction the first pane takes. Restored from a saved
 * [fraction, vertical] list by MappingFunction kind 22.
 */
public final class Split {
    public static final Split DEFAULT = new Split(Orientation.Horizontal, 0.5f);

    public final Orientation orientation;
    public final float fraction;

    public Split(Orientation orientation, float fraction) {
        this.orientation = orientation;
        this.fraction = fraction;
    }
}
