package unnamed;

import java.util.regex.Matcher;

/**
 * A successful match of a whole input.
 */
public final class Match {
    private final Matcher matcher;
    public final String input;

    public Match(Matcher matcher, String input) {
        this.matcher = matcher;
        this.input = input;
    }

    public Groups groups() {
        return new Groups(matcher);
    }
}
