package unnamed;

import android.graphics.Paint;

public final class Painter {
    private Painter() {
    }

    /** Fills outline on target with color, a ColorFormat value. */
    public static void paint(CanvasTarget target, OutlinePath outline, long color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor((int) (color >>> 32));
        target.canvas.drawPath(outline.path, paint);
    }
}
