/*
 * Supplies the error text for a tag with an invalid wire type.
 */
package unnamed;

public final class ProtocolErrors {
    private ProtocolErrors() {
    }

    public static String invalidWireTypeMessage() {
        return "Protocol message tag had invalid wire type.";
    }
}
