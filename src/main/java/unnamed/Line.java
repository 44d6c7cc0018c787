package unnamed;

/**
 * A layout's coordinates: its origin lies at (x, y) in its parent's coordinates; the root has no
 * parent. Offsets are packed as in PackedOffset.
 */
public final class Line {
    public final Line parent;
    public final float x;
    public final float y;
    public boolean attached = true;

    public Line(Line parent, float x, float y) {
        this.parent = parent;
        this.x = x;
        this.y = y;
    }

    public boolean isAttached() {
        return attached;
    }

    /** An offset in these coordinates as the root sees it. */
    public long mapOffset(long offset) {
        float px = PackedOffset.x(offset);
        float py = PackedOffset.y(offset);
        for (Line line = this; line != null; line = line.parent) {
            px += line.x;
            py += line.y;
        }
        return PackedOffset.pack(px, py);
    }

    /** An offset in source's coordinates as these coordinates see it. */
    public long mapFrom(Line source, long offset) {
        long inRoot = source.mapOffset(offset);
        long origin = mapOffset(0L);
        return PackedOffset.pack(PackedOffset.x(inRoot) - PackedOffset.x(origin), PackedOffset.y(inRoot) - PackedOffset.y(origin));
    }
}
