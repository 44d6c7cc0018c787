package unnamed;

import java.util.regex.Matcher;

/**
 * The groups of a match by number; 0 is the whole match.
 */
public final class Groups {
    private final Matcher matcher;

    Groups(Matcher matcher) {
        this.matcher = matcher;
    }

    public Object get(int index) {
        return matcher.group(index);
    }
}
