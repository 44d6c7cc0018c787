package unnamed;

/** Where a session's segments come from while it is recorded. */
public interface SessionSource {
}
