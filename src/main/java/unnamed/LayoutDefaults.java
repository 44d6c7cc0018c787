package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutDefaults {
    /** Spacing between the children of a column and of a row. */
    public static final float verticalArrangement = 0f;
    public static final float rowArrangement = 0f;

    /** The typography styles of a two-slot row's leading slot, trailing slot and content. */
    public static final Function1 leadingStyle = typography -> ((Typography) typography).labelLarge;
    public static final Function1 trailingStyle = typography -> ((Typography) typography).labelSmall;
    public static final Function1 contentStyle = typography -> ((Typography) typography).bodyLarge;

    private LayoutDefaults() {
    }

    public static long roundToLong(double value) {
        return Math.round(value);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
