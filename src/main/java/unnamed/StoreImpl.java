package unnamed;

/**
 * The store the app shares process-wide.
 */
public final class StoreImpl implements Store {
}
