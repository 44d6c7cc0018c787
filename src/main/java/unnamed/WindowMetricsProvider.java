/*
 * Stateless calculator that reads the current window bounds from the platform WindowManager. It
 * pairs them with display density for WindowMetrics, or returns them alone for an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements WindowMetricsCalculator, ActivityBoundsCalculator {
    /**
     * Two separate instances with no state, so either one behaves the same.
     */
    public static final WindowMetricsProvider INSTANCE;
    public static final WindowMetricsProvider ALTERNATE_INSTANCE;
    
    @Override
    public WindowMetrics getWindowMetrics(final ContextWrapper contextWrapper, final WindowMetricsOptions windowMetricsOptions) {
        final WindowManager windowManager = contextWrapper.getSystemService(WindowManager.class);
        final float density = contextWrapper.getResources().getDisplayMetrics().density;
        final Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        Objects.requireNonNull(bounds);
        return new WindowMetrics(bounds, density);
    }
    
    @Override
    public Rect getActivityBounds(final Activity activity) {
        final Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        return bounds;
    }
    
    static {
        INSTANCE = new WindowMetricsProvider();
        ALTERNATE_INSTANCE = new WindowMetricsProvider();
    }
}
