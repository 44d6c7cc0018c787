package unnamed;

import java.util.function.Supplier;

/**
 * Gives the color (a ColorFormat) to draw with each time it is drawn.
 */
public final class ColorHolder {
    public final Supplier colorRef;

    public ColorHolder(Supplier colorRef) {
        this.colorRef = colorRef;
    }
}
