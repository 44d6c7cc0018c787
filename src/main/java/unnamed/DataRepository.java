package unnamed;

/**
 * Where a state holder's data comes from.
 */
public interface DataRepository {
}
