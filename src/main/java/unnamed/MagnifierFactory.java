package unnamed;

import android.view.View;

/** Makes the platform magnifier that shows a view's content enlarged. */
public interface MagnifierFactory {
    boolean isSupported();

    TraversalScope create(View view, boolean useLegacy, long size, float cornerRadius, float elevation,
            boolean clippingEnabled, DensityScale density, float initialZoom);
}
