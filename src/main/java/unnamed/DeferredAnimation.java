package unnamed;

/**
 * An animation made only once it is first read.
 */
public final class DeferredAnimation {
}
