package unnamed;

/**
 * One animation that an Animator runs while the entry is in its animations list.
 */
public final class AnimationEntry {
}
