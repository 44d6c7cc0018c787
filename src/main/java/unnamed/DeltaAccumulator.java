package unnamed;

/**
 * Sums deltas until the next frame hands them on.
 */
public final class DeltaAccumulator {
    public float pending;
}
