package app.belsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void manifestAndResourcesLoadFromTheBuild() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("app.belsavio", context.getPackageName());
        assertEquals("Belsavio", context.getString(R.string.app_name));
        assertNotNull(context.getDrawable(R.drawable.ic_stat_mic));
    }
}
