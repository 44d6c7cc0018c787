package unnamed;

/**
 * What a state holder is activated for.
 */
public interface SessionHost {
}
