package unnamed;

import android.graphics.Canvas;

/**
 * The platform canvas a draw block draws on.
 */
public final class CanvasTarget {
    public final Canvas canvas;

    public CanvasTarget(Canvas canvas) {
        this.canvas = canvas;
    }
}
