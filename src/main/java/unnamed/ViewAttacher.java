/*
 * Appends each view it is passed as the last child of the ViewGroup given at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Attaches views to its host.
 */
public final class ViewAttacher {
    public final ViewGroup host;

    public ViewAttacher(ViewGroup host) {
        this.host = host;
    }

    public void attach(View view) {
        host.addView(view);
    }
}
