package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Takes a view's insets and answers with the insets left for its children. */
public interface InsetsCallback {
    WindowInsetsCompat onApply(View view, WindowInsetsCompat insets);
}
