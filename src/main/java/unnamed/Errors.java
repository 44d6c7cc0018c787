/*
 * Throws an IllegalStateException carrying the given message from a static helper.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
