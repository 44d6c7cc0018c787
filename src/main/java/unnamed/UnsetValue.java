/*
 * BaseValue subclass built from an int; MINUS_ONE is a shared instance made with -1.
 */
package unnamed;

public final class UnsetValue extends BaseValue {
    public static final UnsetValue MINUS_ONE;
    
    public UnsetValue(final int n) {
        super(n);
    }
    
    static {
        MINUS_ONE = new UnsetValue(-1);
    }
}
