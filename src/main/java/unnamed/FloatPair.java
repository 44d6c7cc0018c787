/*
 * An immutable pair of floats, a from value and a to value.
 */
package unnamed;

public final class FloatPair {
    public final float from;
    public final float to;

    public FloatPair(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
