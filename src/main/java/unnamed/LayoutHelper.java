/*
 * Builds column and row measure policies that the composer remembers until the spacing or
 * alignment changes. Both kinds run one shared pass, switched by axis. The pass measures
 * unweighted children first, each capped by the room still left. It then splits what remains among
 * weighted children in proportion to weight and places every child in order along the main axis.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Row and column policies. Children follow each other with spacing between them; weighted ones
 * share the room the others leave, by weight; across, each is aligned by the alignment's bias.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static MeasurePolicy columnPolicy(float spacing, Alignment alignment, Composer composer, int changed) {
        return remember(true, spacing, alignment, composer);
    }

    public static MeasurePolicy rowMeasurePolicy(float spacing, Alignment alignment, Composer composer, int changed) {
        return remember(false, spacing, alignment, composer);
    }

    /**
     * The non-short-circuit | makes both changed calls run; the policy is rebuilt only on a change
     * or while the slot still holds Markers.EMPTY.
     */
    private static MeasurePolicy remember(boolean vertical, float spacing, Alignment alignment, Composer composer) {
        boolean changed = composer.changed(spacing) | composer.changed(alignment);
        Object policy = composer.rememberedValue();
        if (changed || policy == Markers.EMPTY) {
            // A column aligns its children across by horizontal bias, a row by vertical bias.
            float bias = vertical ? alignment.horizontalBias : alignment.verticalBias;
            policy = (MeasurePolicy) (scope, children, constraints) -> linear(vertical, spacing, bias, scope, children, constraints);
            composer.updateRememberedValue(policy);
        }
        return (MeasurePolicy) policy;
    }

    static MeasureResult linear(boolean vertical, float spacing, float bias, MeasureScope scope, List children, long constraints) {
        int mainMax = vertical ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints);
        int crossMax = vertical ? Constraints.maxWidth(constraints) : Constraints.maxHeight(constraints);
        int gap = Math.round(spacing);
        int count = children.size();
        NodePlaceable[] placeables = new NodePlaceable[count];
        float[] weights = new float[count];
        float totalWeight = 0f;
        // used starts with the gaps alone: three children with gap 8 reserve 16.
        int used = gap * Math.max(0, count - 1);
        for (int i = 0; i < count; i++) {
            Object child = children.get(i);
            weights[i] = child instanceof LayoutNode ? ((LayoutNode) child).weight() : 0f;
            if (weights[i] > 0f) {
                totalWeight += weights[i];
            } else {
                // An unbounded main axis stays unbounded; otherwise a child gets only what the
                // gaps and earlier children left, never below 0.
                int room = mainMax == Constraints.INFINITY ? mainMax : Math.max(0, mainMax - used);
                placeables[i] = ((Measurable) child).measure(axes(vertical, 0, room, 0, crossMax));
                used += vertical ? placeables[i].height : placeables[i].width;
            }
        }
        // With an unbounded main axis there is nothing to share, so weighted children get 0.
        int remaining = mainMax == Constraints.INFINITY ? 0 : Math.max(0, mainMax - used);
        for (int i = 0; i < count; i++) {
            if (placeables[i] == null) {
                // Only weighted children are still null here, so totalWeight is above 0. Example:
                // remaining 90 with weights 1 and 2 gives shares 30 and 60; rounding each share
                // can move their sum a pixel off remaining.
                int share = Math.round(remaining * weights[i] / totalWeight);
                placeables[i] = ((Measurable) children.get(i)).measure(axes(vertical, share, share, 0, crossMax));
                used += share;
            }
        }
        // The cross size is the widest child extent across, at least the constraint's minimum.
        int cross = vertical ? Constraints.minWidth(constraints) : Constraints.minHeight(constraints);
        for (NodePlaceable placeable : placeables) {
            cross = Math.max(cross, vertical ? placeable.width : placeable.height);
        }
        // The main size is what the children and gaps used, raised to the constraint's minimum.
        int main = Math.max(used, vertical ? Constraints.minHeight(constraints) : Constraints.minWidth(constraints));
        int crossSize = cross;
        return scope.layout(vertical ? cross : main, vertical ? main : cross, placement -> {
            int position = 0;
            for (NodePlaceable placeable : placeables) {
                // The leftover cross space of each child goes to Alignment.align with the bias to
                // give its offset across.
                int across = Alignment.align(crossSize - (vertical ? placeable.width : placeable.height), bias);
                ((PlacementScope) placement).place(placeable, vertical ? across : position, vertical ? position : across, null);
                position += (vertical ? placeable.height : placeable.width) + gap;
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Puts main and cross into width-then-height order, so a column passes the cross range as
     * width and the main range as height.
     */
    private static long axes(boolean vertical, int minMain, int maxMain, int minCross, int maxCross) {
        return vertical ? Constraints.of(minCross, maxCross, minMain, maxMain) : Constraints.of(minMain, maxMain, minCross, maxCross);
    }
}
