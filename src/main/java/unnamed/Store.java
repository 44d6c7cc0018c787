package unnamed;

/**
 * A store of shared state.
 */
public interface Store {
}
