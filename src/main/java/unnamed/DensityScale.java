package unnamed;

/** Converts dp to pixels by the density's scale. */
public interface DensityScale extends Density {
    default float dpToPx(float dp) {
        return dp * scale();
    }

    /** A size in dp, packed as offsets are; an unspecified (NaN) size stays unspecified. */
    default long sizeToPx(long size) {
        return PackedOffset.pack(dpToPx(PackedOffset.x(size)), dpToPx(PackedOffset.y(size)));
    }
}
