/*
 * Builds one shared Bounds default once, from 0 and Wiring.ROOT.
 */
package unnamed;

public abstract class Defaults {
    public static final Bounds DEFAULT_BOUNDS;

    static {
        Wiring root = Wiring.ROOT;
        DEFAULT_BOUNDS = new Bounds(0, root);
    }
}
