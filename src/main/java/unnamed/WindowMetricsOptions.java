package unnamed;

/** How window metrics are asked for; the platform calculator needs no choice made. */
public final class WindowMetricsOptions {
}
