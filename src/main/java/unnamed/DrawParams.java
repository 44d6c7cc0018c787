/*
 * Mutable bundle of the canvas, layout direction, packed size and density used for a draw, with
 * value equality.
 */
package unnamed;

public final class DrawParams {
    public DrawCanvas canvas;
    public ReadingDirection layoutDirection;
    public long size;
    public Density density;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawParams) {
                DrawParams drawParams = (DrawParams)other;
                // layoutDirection is compared by reference, and size goes through
                // SizeUtils.isEqual rather than ==.
                if (CollectionUtils.equal(this.density, drawParams.density) && this.layoutDirection == drawParams.layoutDirection && CollectionUtils.equal(this.canvas, drawParams.canvas) && SizeUtils.isEqual(this.size, drawParams.size)) {
                    return true;
                }
            }
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds density, direction and canvas with factor 31, then adds Long.hashCode(size). All
        // three object fields must be non-null here, or a NullPointerException is thrown.
        int densityHash = this.density.hashCode() * 31;
        int directionHash = (this.layoutDirection.hashCode() + densityHash) * 31;
        int canvasHash = (this.canvas.hashCode() + directionHash) * 31;
        return Long.hashCode(this.size) + canvasHash;
    }

    @Override
    public String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + SizeUtils.format(this.size) + ")";
    }
}
