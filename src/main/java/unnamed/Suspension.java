package unnamed;

/**
 * The marker a suspend function returns when it has suspended instead of finishing.
 */
public final class Suspension {
    public static final Object SUSPENDED = new Object();

    private Suspension() {
    }
}
