/*
 * Sizes and pads wrapped content. create and update make this element the measure block of a
 * LayoutModifierNode. invoke narrows the incoming constraints by width and height, measures the
 * content inside the padding, then reports the padded size and places the content at the start and
 * top offsets.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Sizes and pads what it wraps. A width or height of NaN takes the content's, an infinite one
 * fills the maximum, any other is fixed within the constraints. Its node measures with this
 * element as the measure block.
 */
public final class FillModifier extends ModifierNodeElement implements Function3 {
    public final float width;
    public final float height;
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public FillModifier(float width, float height, float start, float top, float end, float bottom) {
        this.width = width;
        this.height = height;
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public ModifierNode create() {
        LayoutModifierNode node = new LayoutModifierNode();
        node.measureBlock = this;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        ((LayoutModifierNode) node).measureBlock = this;
    }

    @Override
    public Object invoke(Object scope, Object measurable, Object constraints) {
        long c = ((Constraints) constraints).value;
        int minWidth = Constraints.minWidth(c);
        int maxWidth = Constraints.maxWidth(c);
        int minHeight = Constraints.minHeight(c);
        int maxHeight = Constraints.maxHeight(c);
        if (width == Float.POSITIVE_INFINITY) {
            minWidth = maxWidth;
        } else if (!Float.isNaN(width)) {
            // Example: a width of 100.4 with bounds 0..80 rounds to 100 and clamps to 80, so min
            // and max both become 80.
            minWidth = maxWidth = clamp(Math.round(width), minWidth, maxWidth);
        }
        if (height == Float.POSITIVE_INFINITY) {
            minHeight = maxHeight;
        } else if (!Float.isNaN(height)) {
            minHeight = maxHeight = clamp(Math.round(height), minHeight, maxHeight);
        }
        // Each padding sum is rounded once. A start of 1.5 plus an end of 1.5 gives 3, where
        // rounding each side alone would give 4.
        int horizontal = Math.round(start + end);
        int vertical = Math.round(top + bottom);
        // The padding is taken out of every bound, so the content only gets the room left inside
        // it.
        NodePlaceable placeable = ((Measurable) measurable).measure(Constraints.of(shrink(minWidth, horizontal),
            shrink(maxWidth, horizontal), shrink(minHeight, vertical), shrink(maxHeight, vertical)));
        // The padding is added back and the result is clamped to the narrowed bounds, so content
        // smaller than minWidth still yields minWidth.
        return ((MeasureScope) scope).layout(clamp(placeable.width + horizontal, minWidth, maxWidth),
            clamp(placeable.height + vertical, minHeight, maxHeight), placement -> {
                ((PlacementScope) placement).place(placeable, Math.round(start), Math.round(top), null);
                return Unit.INSTANCE;
            });
    }

    /**
     * When min is greater than max, min is returned.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int shrink(int size, int by) {
        // An infinite bound stays infinite. A finite one loses the padding but stops at zero, so
        // 10 minus 16 gives 0.
        return size == Constraints.INFINITY ? size : Math.max(0, size - by);
    }
}
