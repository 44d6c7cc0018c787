package unnamed;

/**
 * The unit value that suspend blocks and lambdas return when they have no result. INSTANCE and
 * UNIT are the same object.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue UNIT = INSTANCE;

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
