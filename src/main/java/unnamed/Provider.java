package unnamed;

/**
 * A value that supplies the styles for its text range, or null when it has none.
 */
public interface Provider {
    Info get();
}
