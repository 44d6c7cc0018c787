package unnamed;

/**
 * A value over the text range x until y.
 */
public final class BoundsItem {
    public final int x;
    public final int y;
    public final Object value;

    public BoundsItem(int x, int y, Object value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }
}
