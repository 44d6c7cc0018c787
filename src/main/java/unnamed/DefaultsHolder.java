/*
 * Holds one static StaticValue, built from 0 and Wiring.DEFAULT when the class initializes.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final StaticValue defaults;

    static {
        Wiring wiring = Wiring.DEFAULT;
        defaults = new StaticValue(0, wiring);
    }
}
