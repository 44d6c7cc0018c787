package unnamed;

/**
 * The vector that stands for an unspecified offset: both components NaN.
 */
public final class Vec2Util {
    public static final Vec2 UNSPECIFIED = new Vec2(Float.NaN, Float.NaN);

    private Vec2Util() {
    }
}
