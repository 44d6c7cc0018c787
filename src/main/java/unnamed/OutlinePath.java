package unnamed;

import android.graphics.Path;

/** An outline as a platform path. */
public final class OutlinePath {
    public final Path path;

    public OutlinePath(Path path) {
        this.path = path;
    }

    /** Moves the outline by an offset packed as in PackedOffset. */
    public void translate(long offset) {
        path.offset(PackedOffset.x(offset), PackedOffset.y(offset));
    }
}
