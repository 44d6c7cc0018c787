/*
 * A changeable record of one drag step: whether it was consumed, whether it was reversed, and its
 * offset.
 */
package unnamed;

public final class DragEvent {
    public boolean consumed;
    public boolean reversed;
    public long offset;
}
