package unnamed;

/**
 * A span's style. Each set bit of defaults (bit 0 for the first argument) marks an argument left
 * out: its color or size is then unspecified; left-out objects are passed as null, their default.
 */
public class Style {
    /** A text size with no unit, NaN: unspecified. */
    static final long UNSPECIFIED_SIZE = 0x7fc00000L;

    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontStyle;
    public final Object fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final Object baselineShift;
    public final Object textGeometricTransform;
    public final Object localeList;
    public final long background;
    public final Object textDecoration;
    public final Object shadow;

    public Style(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, Object textDecoration, Object shadow, int defaults) {
        this.color = (defaults & 1) != 0 ? ColorFormat.defaultColor : color;
        this.fontSize = (defaults & 2) != 0 ? UNSPECIFIED_SIZE : fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = (defaults & 0x80) != 0 ? UNSPECIFIED_SIZE : letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = (defaults & 0x800) != 0 ? ColorFormat.defaultColor : background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }

    /** A style with every argument left out. */
    protected Style() {
        this(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
    }

    /** This style with the values other specifies over it; this when other is null. */
    public Style merge(Style other) {
        if (other == null) {
            return this;
        }
        return new Style(other.color != ColorFormat.defaultColor ? other.color : color,
                other.fontSize != UNSPECIFIED_SIZE ? other.fontSize : fontSize, pick(other.fontWeight, fontWeight),
                pick(other.fontStyle, fontStyle), pick(other.fontSynthesis, fontSynthesis), pick(other.fontFamily, fontFamily),
                (String) pick(other.fontFeatureSettings, fontFeatureSettings),
                other.letterSpacing != UNSPECIFIED_SIZE ? other.letterSpacing : letterSpacing, pick(other.baselineShift, baselineShift),
                pick(other.textGeometricTransform, textGeometricTransform), pick(other.localeList, localeList),
                other.background != ColorFormat.defaultColor ? other.background : background,
                pick(other.textDecoration, textDecoration), pick(other.shadow, shadow), 0);
    }

    private static Object pick(Object value, Object fallback) {
        return value != null ? value : fallback;
    }
}
