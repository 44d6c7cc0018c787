/*
 * Checks both WindowMetricsProvider instances against a fixed screen of 400 by 600 dp at xhdpi
 * density.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContextWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-xhdpi")
public class WindowMetricsProviderTest {

    @Test
    public void windowMetricsAreTheWindowBoundsInPixelsWithTheDensity() {
        WindowMetrics metrics = WindowMetricsProvider.INSTANCE.getWindowMetrics(
                (ContextWrapper) RuntimeEnvironment.getApplication(), new WindowMetricsOptions());
        // xhdpi is density 2, so 400 dp becomes 800 px and 600 dp becomes 1200 px.
        assertEquals(800, metrics.bounds.width());
        assertEquals(1200, metrics.bounds.height());
        assertEquals(2f, metrics.density, 0f);
    }

    @Test
    public void activityBoundsAreItsWindowBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The assertion expects a set-up activity to span the whole 800 px window width.
        assertEquals(800, WindowMetricsProvider.ALTERNATE_INSTANCE.getActivityBounds(activity).width());
    }
}
