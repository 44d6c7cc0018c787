/*
 * Tests that PlatformMagnifier.create builds an android.widget.Magnifier with sizes scaled from dp
 * to pixels. It also checks that an unspecified NaN elevation keeps the platform default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Magnifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformMagnifierTest {

    @Test
    public void sizeAndCornerRadiusGoFromDpToPixelsAndUnspecifiedValuesKeepTheDefaults() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A density of 2 doubles every dp value.
        DensityScale density = () -> 2f;
        // A magnifier built with no settings supplies the default elevation to compare with.
        Magnifier defaults = new Magnifier.Builder(view).build();
        MagnifierHandle handle = (MagnifierHandle) PlatformMagnifier.INSTANCE.create(
                view, false, PackedOffset.pack(100f, 40f), 4f, Float.NaN, true, density, 1.5f);
        Magnifier magnifier = (Magnifier) handle.output;
        assertEquals(200, magnifier.getWidth());
        assertEquals(80, magnifier.getHeight());
        assertEquals(8f, magnifier.getCornerRadius(), 0f);
        assertEquals(defaults.getElevation(), magnifier.getElevation(), 0f);
        assertEquals(1.5f, magnifier.getZoom(), 0f);
        assertTrue(magnifier.isClippingEnabled());
    }
}
