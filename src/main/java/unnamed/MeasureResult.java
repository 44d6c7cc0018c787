package unnamed;

import kotlin.jvm.functions.Function1;

/** A measured size with the block that places the children, given a placement scope. */
public final class MeasureResult {
    public final int width;
    public final int height;
    final Function1 placement;

    public MeasureResult(int width, int height, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public void placeChildren() {
        placement.invoke(new PlacementScope());
    }
}
