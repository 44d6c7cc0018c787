/*
 * Checks, under Robolectric, that WindowInsetsListener passes platform insets to its callback as
 * WindowInsetsCompat, keeps the object the callback saw in lastInsets, and returns the callback's
 * result as platform insets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsListenerTest {

    @Test
    public void insetsGoThroughTheCallbackAndAreKept() {
        View view = new View(RuntimeEnvironment.getApplication());
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        // A one-slot array lets the lambda record the insets it was given.
        WindowInsetsCompat[] seen = new WindowInsetsCompat[1];
        WindowInsetsListener listener = new WindowInsetsListener(view, (v, insets) -> {
            seen[0] = insets;
            // Returning empty insets gives the last check its point: a bottom of 0, not the
            // input's 48, shows the output came from the callback.
            return WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder().build(), v);
        });
        WindowInsets out = listener.onApplyWindowInsets(view, platform);
        assertEquals(24, seen[0].getInsets(WindowInsets.Type.systemBars()).top);
        assertSame(seen[0], listener.lastInsets);
        assertEquals(0, out.getInsets(WindowInsets.Type.systemBars()).bottom);
    }
}
