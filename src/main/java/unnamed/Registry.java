package unnamed;

/**
 * A process-wide registry.
 */
public final class Registry {
}
