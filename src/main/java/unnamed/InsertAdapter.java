package unnamed;

/**
 * Inserts one kind of row: createQuery gives the INSERT and bind fills in an entity's values.
 */
public abstract class InsertAdapter {
    public abstract void bind(DbStatement statement, Object entity);

    public abstract String createQuery();

    /** Inserts entity and returns the row id it was given. */
    public final long insert(DbConnection connection, Object entity) {
        DbStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        DbStatement rowId = connection.prepare("SELECT last_insert_rowid()");
        try {
            rowId.step();
            return rowId.getLong(0);
        } finally {
            rowId.close();
        }
    }
}
