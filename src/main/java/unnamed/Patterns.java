package unnamed;

/**
 * Patterns of the plain store's files.
 */
public final class Patterns {
    private Patterns() {
    }

    /** A transcript line "[hh:mm:ss] text": groups 1 to 3 are hours, minutes and seconds, 4 the text. */
    public static final PatternWrapper TIMESTAMP = new PatternWrapper("\\[(\\d+):(\\d{2}):(\\d{2})\\] (.*)");
}
