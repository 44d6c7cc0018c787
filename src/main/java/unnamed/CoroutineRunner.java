package unnamed;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /**
     * Runs block on the database's connection. Writes run in a transaction and are reported to the
     * database's tracker once it ends.
     */
    public static Object execute(DatabaseHandle database, kotlin.jvm.functions.Function1 block, boolean readOnly, boolean inTransaction) {
        DbConnection connection = database.connection;
        if (!inTransaction) {
            return block.invoke(connection);
        }
        connection.database.beginTransaction();
        try {
            Object result = block.invoke(connection);
            connection.database.setTransactionSuccessful();
            return result;
        } finally {
            connection.database.endTransaction();
            if (!readOnly) {
                database.getTracker().notifyChanged();
            }
        }
    }

    /** The index of the named column among the statement's result columns, or -1. */
    public static int columnIndexOf(DbStatement statement, String name) {
        return java.util.Arrays.asList(statement.getColumnNames()).indexOf(name);
    }

    /** A hash of the keys of the groups from the composer's current group up to its root. */
    public static int compositeKeyHash(Composer composer) {
        int hash = 0;
        for (Composer.Group group = composer.group; group != null; group = group.parent) {
            hash = Integer.rotateLeft(hash, 3) ^ group.key;
        }
        return hash;
    }
}
