/*
 * Value object for a failed result carrying one message; equality and hash depend only on that
 * message, and toString builds its text from a Failed(message= prefix.
 */
package unnamed;

public final class FailedResult implements ResultState {

    public final String message;

    public FailedResult(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(final Object obj) {

        if (this != obj) {

            if ((obj instanceof FailedResult)) {

                // A null message makes equals and hashCode throw, since both call methods on it.
                if ((this.message.equals((((FailedResult) obj)).message))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Failed(message=", this.message, ")");
    }
}
