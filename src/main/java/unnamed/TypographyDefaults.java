/*
 * Holds the type scale as shared immutable TextStyle constants. Each leaves its direction null, to
 * be resolved for a layout direction later. Every line height is 4 to 8 sp above its font size,
 * for example 64 for 57 and 16 for 12.
 */
package unnamed;

/** The Material 3 type scale: size, line height and tracking in sp, and weight, per role. */
public final class TypographyDefaults {
    /**
     * displayLarge is the only role with negative tracking, -0.2 sp, which draws its large glyphs
     * closer together.
     */
    public static final TextStyle displayLarge = new TextStyle(57f, 64f, -0.2f, 400, null);
    public static final TextStyle displayMedium = new TextStyle(45f, 52f, 0f, 400, null);
    public static final TextStyle displaySmall = new TextStyle(36f, 44f, 0f, 400, null);
    public static final TextStyle headlineLarge = new TextStyle(32f, 40f, 0f, 400, null);
    public static final TextStyle headlineMedium = new TextStyle(28f, 36f, 0f, 400, null);
    public static final TextStyle headlineSmall = new TextStyle(24f, 32f, 0f, 400, null);
    public static final TextStyle titleLarge = new TextStyle(22f, 28f, 0f, 400, null);
    /**
     * Weight 500 starts here: titleMedium, titleSmall and every label role use it, and all other
     * roles use 400.
     */
    public static final TextStyle titleMedium = new TextStyle(16f, 24f, 0.2f, 500, null);
    public static final TextStyle titleSmall = new TextStyle(14f, 20f, 0.1f, 500, null);
    public static final TextStyle bodyLarge = new TextStyle(16f, 24f, 0.5f, 400, null);
    public static final TextStyle bodyMedium = new TextStyle(14f, 20f, 0.2f, 400, null);
    public static final TextStyle bodySmall = new TextStyle(12f, 16f, 0.4f, 400, null);
    public static final TextStyle labelLarge = new TextStyle(14f, 20f, 0.1f, 500, null);
    public static final TextStyle labelMedium = new TextStyle(12f, 16f, 0.5f, 500, null);
    public static final TextStyle labelSmall = new TextStyle(11f, 16f, 0.5f, 500, null);

    private TypographyDefaults() {
    }
}
