package unnamed;

public final class ThemeDefaults {
    /** The key of the CompositionLocal entry of a context map. */
    public static final ThemeDefaults KEY = new ThemeDefaults();

    public static final Alignment boxContentAlignment = new Alignment(0f, 0f, false);
    public static final Alignment defaultAlignment = new Alignment(-1f, -1f, false);
    public static final Alignment columnAlignment = new Alignment(-1f, -1f, false);
    public static final Alignment rowAlignment = new Alignment(-1f, 0f, false);
    public static final Alignment boxAlignment = new Alignment(-1f, 0f, false);
    /** The weight of the content box in a two-slot row. */
    public static final TextStyleKey layoutAlignment = new TextStyleKey(1f);

    private ThemeDefaults() {
    }
}
