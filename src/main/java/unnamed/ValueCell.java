/*
 * An immutable holder of a single object reference, fixed when built.
 */
package unnamed;

public final class ValueCell {
    public final Object value;

    public ValueCell(Object value) {
        this.value = value;
    }
}
