/*
 * Holds a shared default Spacing built from zero and the default bounds.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final Spacing DEFAULT_SPACING = new Spacing(0, Defaults.DEFAULT_BOUNDS);
}
