package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Where drawing is set up: drawContext gives the density and layout direction, and drawLayer
 * keeps the block that later draws onto a CanvasTarget.
 */
public final class DrawScope {
    public final Context drawContext;
    public Function1 block;

    public DrawScope(DensityInfo density, ReadingDirection layoutDirection) {
        this.drawContext = new Context(density, layoutDirection);
    }

    /** Keeps block as what this scope draws, and returns it. */
    public Object drawLayer(Function1 block) {
        this.block = block;
        return block;
    }

    public static final class Context {
        private final DensityInfo density;
        private final ReadingDirection layoutDirection;

        Context(DensityInfo density, ReadingDirection layoutDirection) {
            this.density = density;
            this.layoutDirection = layoutDirection;
        }

        public DensityInfo density() {
            return density;
        }

        public ReadingDirection getLayoutDirection() {
            return layoutDirection;
        }
    }
}
