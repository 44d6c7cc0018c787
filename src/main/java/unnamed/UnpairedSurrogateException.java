/*
 * Signals text that contains an unpaired surrogate, with both integers formatted into the message.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(HashUtils.formatPair(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
