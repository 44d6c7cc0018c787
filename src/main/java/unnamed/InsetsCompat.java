package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** Window insets as androidx.core keeps them. */
public final class InsetsCompat extends WindowInsetsCompat {
    public InsetsCompat(WindowInsetsCompat insets) {
        super(insets);
    }

    /** The platform insets as seen from view (its root insets and bounds included). */
    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
