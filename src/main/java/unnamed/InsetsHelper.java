package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** Lets view apply the platform insets its own way. */
    public static void dispatch(WindowInsets insets, View view) {
        view.onApplyWindowInsets(insets);
    }
}
