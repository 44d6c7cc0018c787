/*
 * Wraps a LayoutRenderer and one LayerHandle as delegates of this node. The layer comes from
 * mainSource or alternateSource, depending on useAlternate, and the renderer receives orientation,
 * density, text direction, measure config and the computed direction flag. initRenderer creates
 * the renderer once and attaches the first layer. After that, updateParams, onStateChanged and
 * onDirectionChanged refresh the stored fields and call renderer.update instead of building a new
 * renderer. Whenever the layer must change, the old handle is detached and currentLayer is cleared
 * before updateCurrentLayer picks a new one, so only one handle is recorded at a time.
 */
package unnamed;

/**
 * A node that delegates to a renderer and to a layer taken from its current
 * source, keeping both in sync with the orientation and layout direction.
 */
public final class DirectionalLayout extends CompositeNode implements LocalReader, ChangeObserver {

    public DensityInfo density;

    /**
     * Null until initRenderer runs, and every update path skips the renderer while it is null, so
     * parameters stored earlier only reach it when it is constructed.
     */
    public LayoutRenderer renderer;

    public MeasureConfig measureSpec;

    public Orientation orientation;

    public TextDirectionInfo textDirection;

    public boolean isVertical;

    public LayerSource mainSource;

    public LayerSource alternateSource;

    /**
     * Selects alternateSource over mainSource wherever the active source is chosen; flipping it
     * through updateParams forces the layer to be replaced.
     */
    public boolean useAlternate;

    public boolean isRtl;

    /**
     * Layer handle currently attached as a delegate, or null; detachLayer leaves it set so that
     * updateCurrentLayer can attach the same handle again.
     */
    public LayerHandle currentLayer;

    /**
     * Last value read from StateLocals.CURRENT; onStateChanged only rebuilds when the newly read
     * value differs from this one.
     */
    public LocalState currentState;

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final void initRenderer() {
        // Computed before the renderer is built so the constructor receives the current direction
        // flag rather than a stale one.
        this.isRtl = this.isLayoutRtl();
        this.updateCurrentLayer();
        // Guards against building a second renderer when initRenderer runs again; a later call
        // only recomputes isRtl and re-attaches the layer.
        if (this.renderer == null) {
            MeasureConfig spec = this.measureSpec;
            LayerSource source = null;
            if (this.useAlternate) {
                source = this.alternateSource;
            } else {
                source = this.mainSource;
            }

            DensityInfo densityValue = this.density;
            Orientation orientationValue = this.orientation;
            boolean vertical = this.isVertical;
            TextDirectionInfo direction = this.textDirection;
            boolean rtl = this.isRtl;
            LayoutRenderer created = new LayoutRenderer(source, densityValue, direction, orientationValue, spec, vertical, rtl);
            this.attachDelegate(created);
            this.renderer = created;
        }
    }

    @Override
    public final void detachLayer() {
        LayerHandle layer = this.currentLayer;
        // currentLayer is not cleared here, so the next updateCurrentLayer takes its else branch
        // and re-attaches this same handle if its node is detached.
        if (layer != null) {
            this.detachDelegate(layer);
        }
    }

    @Override
    public final void onStateChanged() {
        LocalState state = (LocalState) CoroutineUtils.currentValueOf(this, StateLocals.CURRENT);
        // Equal states return early, so repeated notifications carrying the same local do no work.
        boolean unchanged = CollectionUtils.areEqual(state, this.currentState);
        if (!unchanged) {
            this.currentState = state;
            // Clearing alternateSource and the layer before updateCurrentLayer forces the layer to
            // be chosen again for the new state instead of reusing the old handle.
            this.alternateSource = null;
            LayerHandle layer = this.currentLayer;
            if (layer != null) {
                this.detachDelegate(layer);
            }

            this.currentLayer = null;
            this.updateCurrentLayer();
            LayoutRenderer current = this.renderer;
            if (current != null) {
                MeasureConfig spec = this.measureSpec;
                Orientation orientationValue = this.orientation;
                LayerSource source = null;
                if (this.useAlternate) {
                    source = this.alternateSource;
                } else {
                    source = this.mainSource;
                }

                boolean vertical = this.isVertical;
                boolean rtl = this.isRtl;
                current.update(source, this.density, this.textDirection, orientationValue, spec, vertical, rtl);
            }
        }
    }

    @Override
    public final void onDirectionChanged() {
        boolean rtl = this.isLayoutRtl();
        // Only a change in the computed flag triggers work; passing the stored values back means
        // updateParams sees no mode or source change, so the layer is kept and only the renderer
        // gets the new flag.
        if (this.isRtl != rtl) {
            this.isRtl = rtl;
            MeasureConfig spec = this.measureSpec;
            Orientation orientationValue = this.orientation;
            boolean alternate = this.useAlternate;
            boolean vertical = this.isVertical;
            // updateParams takes the main source, whichever mode is active.
            this.updateParams(this.mainSource, this.density, this.textDirection, orientationValue, spec, alternate, vertical);
        }
    }

    // True unless the direction is right-to-left and the orientation is not vertical.
    public final boolean isLayoutRtl() {
        ReadingDirection direction;
        if (this.isAttached) {
            direction = ContextUtils.requireNode(this).layoutDirection;
        } else {
            direction = ReadingDirection.Ltr;
        }

        boolean result = true;
        if (direction == ReadingDirection.Rtl) {
            result = this.orientation == Orientation.Vertical;
        }

        return result;
    }

    public final void updateParams(LayerSource source, DensityInfo density, TextDirectionInfo textDirection, Orientation orientation, MeasureConfig measureSpec, boolean useAlternate, boolean isVertical) {
        this.measureSpec = measureSpec;
        this.orientation = orientation;
        boolean modeChanged;
        if (this.useAlternate == useAlternate) {
            modeChanged = false;
        } else {
            this.useAlternate = useAlternate;
            modeChanged = true;
        }

        boolean sourceChanged = true;
        if (!CollectionUtils.areEqual(this.mainSource, source)) {
            this.mainSource = source;
        } else {
            sourceChanged = false;
        }
        // && binds tighter than ||, so the layer is replaced on any mode change, or on a main
        // source change while main mode is active. Example: useAlternate stays true and a new main
        // source arrives, so the alternate layer is kept and only mainSource is stored.
        if (modeChanged || sourceChanged && !useAlternate) {
            LayerHandle layer = this.currentLayer;
            if (layer != null) {
                this.detachDelegate(layer);
            }

            this.currentLayer = null;
            this.updateCurrentLayer();
        }

        this.isVertical = isVertical;
        this.density = density;
        this.textDirection = textDirection;
        // Recomputed after orientation is stored because the result depends on it; for example, an
        // RTL node switched to Vertical now yields true.
        boolean rtl = this.isLayoutRtl();
        this.isRtl = rtl;
        LayoutRenderer current = this.renderer;
        if (current != null) {
            LayerSource activeSource = null;
            if (this.useAlternate) {
                activeSource = this.alternateSource;
            } else {
                activeSource = this.mainSource;
            }

            DensityInfo densityValue = this.density;
            TextDirectionInfo direction = this.textDirection;
            // Passes the freshly received orientation, measureSpec and isVertical directly; they
            // equal the fields, which were just assigned.
            current.update(activeSource, densityValue, direction, orientation, measureSpec, isVertical, this.isRtl);
        }

    }

    public final void updateCurrentLayer() {
        LayerHandle layer = this.currentLayer;
        LayerSource source = null;
        if (layer == null) {
            if (this.useAlternate) {
                // In alternate mode an observer callback is registered on this node each time a
                // new layer is sought.
                IndexedCallback callback = new IndexedCallback(23, this);
                NodeObservers.observe(this, callback);
            }

            if (this.useAlternate) {
                source = this.alternateSource;
            } else {
                source = this.mainSource;
            }

            // A source whose layer node is already attached is skipped and currentLayer stays
            // null, so a later call tries again.
            if (source != null && !source.layer.node.isAttached) {
                layer = source.layer;
                this.attachDelegate(layer);
                this.currentLayer = layer;
            }
        } else {
            // An existing handle is kept and only re-attached if its node was detached, for
            // example after detachLayer.
            if (!((LayerHandle) layer).node.isAttached) {
                this.attachDelegate(layer);
            }
        }

    }
}
