package unnamed;

/**
 * An animation made only once it is first read; entry stays null until then.
 */
public final class DeferredAnimation {
    public AnimationEntry entry;
}
