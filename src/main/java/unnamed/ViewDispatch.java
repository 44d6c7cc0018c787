package unnamed;

import android.view.View;

public final class ViewDispatch {
    private ViewDispatch() {
    }

    /** Asks for the insets to be dispatched to view again. */
    public static void refresh(View view) {
        view.requestApplyInsets();
    }
}
