package unnamed;

/**
 * The payload a request step hands on.
 */
public interface RequestPayload {
}
