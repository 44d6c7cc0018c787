/*
 * measure sizes the children first, then lays them out in a box placed by align.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * An alignment by horizontal and vertical bias, from -1 (start, top) to 1 (end, bottom). As a
 * measure policy it is a box: its children are measured within its maximum and aligned inside it.
 */
public final class Alignment implements MeasurePolicy {
    public final float horizontalBias;
    public final float verticalBias;
    public final boolean propagateMinConstraints;

    public Alignment(float horizontalBias, float verticalBias, boolean propagateMinConstraints) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    static int align(int space, float bias) {
        // This maps a bias to an offset within the free space: -1 gives 0, 0 gives half, 1 gives
        // all of it. For example, space 50 with bias 0.5 gives round(37.5) = 38.
        return Math.round(space * (1 + bias) / 2f);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List children, long constraints) {
        // Without propagation, children get a minimum of 0, so they may come out smaller than the
        // box.
        long childConstraints = propagateMinConstraints ? constraints
            : Constraints.of(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        NodePlaceable[] placeables = new NodePlaceable[children.size()];
        // Starting from the minimum keeps the box at least that large. It grows to the widest and
        // tallest child.
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((Measurable) children.get(i)).measure(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        // The loop reassigns width and height, so the lambda needs these final copies.
        int boxWidth = width;
        int boxHeight = height;
        // The placement block runs later. Free space is box size minus child size, so a child as
        // large as the box lands at 0.
        return scope.layout(boxWidth, boxHeight, placement -> {
            for (NodePlaceable placeable : placeables) {
                ((PlacementScope) placement).place(placeable, align(boxWidth - placeable.width, horizontalBias),
                    align(boxHeight - placeable.height, verticalBias), null);
            }
            return Unit.INSTANCE;
        });
    }
}
