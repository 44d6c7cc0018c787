/*
 * Builds platform magnifiers wrapped in MagnifierHandle through one shared instance that always
 * reports support. The legacy path wraps a magnifier created from the view alone; the other path
 * converts the size and dp values with the given density and passes only the values that are set
 * to a Magnifier.Builder.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class PlatformMagnifier implements MagnifierFactory {

    public static final PlatformMagnifier INSTANCE = new PlatformMagnifier();

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final TraversalScope create(
            View view,
            boolean useLegacy,
            long size,
            float cornerRadius,
            float elevation,
            boolean clippingEnabled,
            DensityScale density,
            float initialZoom
    ) {
        // The legacy path ignores every sizing, styling and clipping argument.
        if (useLegacy) {
            return new MagnifierHandle(22, new Magnifier(view));
        }
        // Size, corner radius and elevation are converted to pixels here; the zoom value is used
        // as given.
        long sizePx = density.sizeToPx(size);
        float cornerRadiusPx = density.dpToPx(cornerRadius);
        float elevationPx = density.dpToPx(elevation);
        final Magnifier.Builder builder = new Magnifier.Builder(view);
        // the high and low 32 bits hold the width and height as float bits
        if (sizePx != 9205357640488583168L) {
            builder.setSize(LayoutDefaults.roundToInt(PackedSize.width(sizePx)), LayoutDefaults.roundToInt(PackedSize.height(sizePx)));
        }
        // A NaN corner radius, elevation or zoom leaves that property at the builder's default,
        // while clipping is set on every call.
        if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        builder.setClippingEnabled(clippingEnabled);
        return new MagnifierHandle(22, builder.build());
    }
}
