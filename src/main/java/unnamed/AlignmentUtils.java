package unnamed;

public final class AlignmentUtils {
    private AlignmentUtils() {
    }

    /** The box policy for alignment, passing the minimum constraints on to children when asked. */
    public static Alignment boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return alignment.propagateMinConstraints == propagateMinConstraints ? alignment
            : new Alignment(alignment.horizontalBias, alignment.verticalBias, propagateMinConstraints);
    }
}
