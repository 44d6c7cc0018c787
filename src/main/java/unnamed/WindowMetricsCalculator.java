/*
 * A single-method interface that produces WindowMetrics for a context and options.
 */
package unnamed;

import android.content.ContextWrapper;

public interface WindowMetricsCalculator {
    WindowMetrics getWindowMetrics(ContextWrapper contextWrapper, WindowMetricsOptions windowMetricsOptions);
}
