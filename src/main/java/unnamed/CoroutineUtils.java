package unnamed;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Rethrows the exception that a failed result carries; any other value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            throw sneakyThrow(((FailureResult) result).exception);
        }
    }

    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Runs one SQL statement that returns no rows. */
    public static void execSql(DbConnection connection, String sql) {
        DbStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** Marks the layout node of node for measuring again. */
    public static void invalidate(ModifierNode node) {
        ContextUtils.requireNode(node).invalidateMeasurement();
    }

    /** The value of key in the composition locals of node's layout node. */
    public static Object currentValueOf(ModifierNode node, StateLocals key) {
        return ContextUtils.requireNode(node).locals.get(key);
    }

    public static ServiceScope scope(CompositionLocalMap context) {
        return new ServiceScope(context);
    }
}
