/*
 * Wraps one long value, fixed when the object is built.
 */
package unnamed;

public final class Timestamp {
    public final long value;

    public Timestamp(long value) {
        this.value = value;
    }
}
