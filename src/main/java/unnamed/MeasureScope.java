package unnamed;

import kotlin.jvm.functions.Function1;

/** Where a measure block runs; layout makes its result. */
public interface MeasureScope {
    default MeasureResult layout(int width, int height, Function1 placement) {
        return new MeasureResult(width, height, placement);
    }
}
