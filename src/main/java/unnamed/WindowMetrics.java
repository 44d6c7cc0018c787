package unnamed;

import android.graphics.Rect;

/** A window's bounds in pixels and the display density they go with. */
public final class WindowMetrics {
    public final Rect bounds;
    public final float density;

    public WindowMetrics(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
