package unnamed;

import java.util.NoSuchElementException;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
