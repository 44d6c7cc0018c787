package unnamed;

/** A color: ARGB in the high 32 bits of value, as sRGB colors are held. */
public final class ColorFormat {
    public final long value;

    public ColorFormat(long value) {
        this.value = value;
    }

    public static String format(long color) {
        int argb = (int) (color >>> 32);
        return "Color(" + (argb >> 16 & 0xff) / 255f + ", " + (argb >> 8 & 0xff) / 255f + ", " + (argb & 0xff) / 255f
            + ", " + (argb >>> 24) / 255f + ", sRGB IEC61966-2.1)";
    }

    /** The unspecified color: no color given. */
    public static final long defaultColor = 16L;
}
