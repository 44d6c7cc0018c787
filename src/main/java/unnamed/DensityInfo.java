/*
 * A fixed pair of screen density and font scale, handed out by DrawScope.Context.
 */
package unnamed;

public final class DensityInfo {
    public final float density;
    public final float fontScale;

    public DensityInfo(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
