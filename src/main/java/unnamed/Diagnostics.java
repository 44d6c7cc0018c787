package unnamed;

import java.util.NoSuchElementException;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** Fails a branch over an enum that no constant should reach. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
