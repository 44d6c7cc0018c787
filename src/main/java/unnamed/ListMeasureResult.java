/*
 * Carries the outcome of one lazy-list measure pass as seventeen final fields, set once in the
 * constructor; it computes nothing itself.
 */
package unnamed;

import java.util.List;

/** The result of measuring a lazy list: what is visible, how it scrolled, and the values it was measured with. */
public final class ListMeasureResult {
    public final Object firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    /**
     * The layout result of the list itself, kept beside the scroll details.
     */
    public final ResultProvider measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final ServiceScope coroutineScope;
    public final DensityInfo density;
    /**
     * The packed constraints the items were measured with.
     */
    public final long childConstraints;
    /**
     * The info of the items laid out in the viewport, in the list's own order.
     */
    public final List visibleItemsInfo;
    /**
     * The viewport's start and end offsets along the main axis, as the measure pass set them.
     */
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final Orientation orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    /**
     * Each argument goes straight to the field of the same name, with no checks, so callers must
     * keep this exact order.
     */
    public ListMeasureResult(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll,
                       ResultProvider measureResult, float scrollBackAmount, boolean remeasureNeeded, ServiceScope coroutineScope,
                       DensityInfo density, long childConstraints, List visibleItemsInfo, int viewportStartOffset,
                       int viewportEndOffset, int totalItemsCount, Orientation orientation, int afterContentPadding,
                       int mainAxisItemSpacing) {
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }
}
