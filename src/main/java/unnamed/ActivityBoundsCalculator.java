/*
 * Computes the bounds of an activity as a Rect.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityBoundsCalculator {
    Rect getActivityBounds(Activity activity);
}
