package unnamed;

/**
 * The scope a save action runs in.
 */
public interface SaveContext {
}
