/*
 * Holds the measured size and placed flag that a parent reads; subclasses decide placement.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Something measured that its parent places. */
public abstract class NodePlaceable {
    public int width, height;
    public boolean placed;

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    /**
     * The lookahead argument is not read; this only clears placed.
     */
    public void markNotPlaced(boolean lookahead) {
        placed = false;
    }
}
