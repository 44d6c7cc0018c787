package unnamed;

/** A rectangle by its edges; its corner and size come packed as offsets are. */
public final class Rect {
    public static final Rect EMPTY = new Rect(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public long topLeft() {
        return PackedOffset.pack(left, top);
    }

    public long size() {
        return PackedOffset.pack(right - left, bottom - top);
    }
}
