package unnamed;

/**
 * A two-component vector that an offset is animated as (MappingFunction kinds 4 and 5).
 */
public final class Vec2 {
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
