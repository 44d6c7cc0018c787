package unnamed;

import android.view.View;

/** Takes a view's insets and answers with the insets left for its children. */
public interface InsetsCallback {
    InsetsCompat onApply(View view, InsetsCompat insets);
}
