/*
 * Keeps the parameters a DirectionalLayout last handed its renderer in mutable fields: layer
 * source, density, text direction, orientation, measure settings and the two flags.
 */
package unnamed;

/** The renderer delegate of a DirectionalLayout, holding the parameters it was last given. */
public final class LayoutRenderer extends ModifierNode {
    public LayerSource source;
    public DensityInfo density;
    public TextDirectionInfo textDirection;
    public Orientation orientation;
    public MeasureConfig measureSpec;
    public boolean isVertical;
    public boolean isRtl;

    public LayoutRenderer(LayerSource source, DensityInfo density, TextDirectionInfo textDirection, Orientation orientation, MeasureConfig measureSpec, boolean isVertical, boolean isRtl) {
        // The constructor goes through update, so the first assignment and later ones set the same
        // fields the same way.
        update(source, density, textDirection, orientation, measureSpec, isVertical, isRtl);
    }

    /**
     * Overwrites every field with no change check, so each call must pass all seven values again.
     */
    public void update(LayerSource source, DensityInfo density, TextDirectionInfo textDirection, Orientation orientation, MeasureConfig measureSpec, boolean isVertical, boolean isRtl) {
        this.source = source;
        this.density = density;
        this.textDirection = textDirection;
        this.orientation = orientation;
        this.measureSpec = measureSpec;
        this.isVertical = isVertical;
        this.isRtl = isRtl;
    }
}
