/*
 * A changeable flag that holds one drag value.
 */
package unnamed;

public final class DragState {
    public boolean value;
}
