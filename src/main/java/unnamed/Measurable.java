package unnamed;

/**
 * Something that can be measured under constraints. The intrinsic sizes are the size it takes when
 * measured with that side unbounded.
 */
public interface Measurable {
    NodePlaceable measure(long constraints);

    default int minWidth(int height) {
        return maxWidth(height);
    }

    default int maxWidth(int height) {
        return measure(Constraints.of(0, Constraints.INFINITY, 0, height)).width;
    }

    default int minHeight(int width) {
        return maxHeight(width);
    }

    default int maxHeight(int width) {
        return measure(Constraints.of(0, width, 0, Constraints.INFINITY)).height;
    }
}
