package unnamed;

/**
 * The default random source as a value; its numbers come from {@link RandomHolder#source}.
 */
public final class RandomDefault {
}
