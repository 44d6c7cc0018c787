/*
 * Platform insets listener that converts each WindowInsets to WindowInsetsCompat, passes it to an
 * androidx callback and returns the callback's result as platform insets. Below API 30 it first
 * runs InsetsHelper.dispatch on the stored view. If the insets differ from lastInsets, it then
 * requests a new insets pass after the callback.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final OnApplyWindowInsetsListener callback;
    /**
     * Starts as null, so below API 30 the first call counts as changed.
     */
    public WindowInsetsCompat lastInsets;
    public final View view;

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets platformInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(platformInsets, view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.lastInsets = insets;
        } else {
            InsetsHelper.dispatch(platformInsets, this.view);
            // Unchanged insets still go to the callback, but ViewCompat.requestApplyInsets is not called.
            if (insets.equals(this.lastInsets)) {
                return this.callback.onApplyWindowInsets(view, insets).toWindowInsets();
            }
            this.lastInsets = insets;
        }
        WindowInsetsCompat result = this.callback.onApplyWindowInsets(view, insets);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return result.toWindowInsets();
        }
        // The request triggers another dispatch. When that dispatch brings the same insets, the
        // equality check above returns without asking again, which ends the cycle.
        ViewCompat.requestApplyInsets(view);
        return result.toWindowInsets();
    }

    public WindowInsetsListener(View view, OnApplyWindowInsetsListener callback) {
        this.view = view;
        this.callback = callback;
        this.lastInsets = null;
    }
}
