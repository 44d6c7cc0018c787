package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One SQL statement with its bound values. A query's step moves to its next row; any other
 * statement runs on its first step, which returns false.
 */
public final class DbStatement implements AutoCloseable {
    private final SQLiteDatabase database;
    private final String sql;
    /**
     * Slot i holds parameter i+1, because SQL parameters are numbered from 1.
     */
    private final ArrayList<Object> args = new ArrayList<>();
    private android.database.Cursor cursor;
    /**
     * Keeps a write from running twice when step is called again before reset.
     */
    private boolean done;

    DbStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        // Binding out of order pads with nulls: binding 3 first gives [null, null, value].
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindString(int index, String value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    public boolean step() {
        int type = DatabaseUtils.getSqlStatementType(sql);
        if (type != DatabaseUtils.STATEMENT_SELECT && type != DatabaseUtils.STATEMENT_PRAGMA) {
            if (!done) {
                database.execSQL(sql, args.toArray());
                done = true;
            }
            return false;
        }
        // The cursor is made on the first step and reused, so each later step moves on by one row.
        return query().moveToNext();
    }

    private android.database.Cursor query() {
        if (cursor == null) {
            // rawQuery binds text only; the factory binds each value with its own type.
            cursor = database.rawQueryWithFactory((db, driver, table, query) -> {
                // Only Long and String values are ever bound; a null slot is left unbound, and
                // SQLite reads it as NULL.
                for (int i = 0; i < args.size(); i++) {
                    Object value = args.get(i);
                    if (value instanceof Long) {
                        query.bindLong(i + 1, (Long) value);
                    } else if (value != null) {
                        query.bindString(i + 1, (String) value);
                    }
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor;
    }

    /**
     * The column getters read the current row, so a step must first have returned true; before any
     * query the cursor is null.
     */
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public boolean readBoolean() {
        return cursor.getLong(0) != 0L;
    }

    public String[] getColumnNames() {
        // Asking for the names runs the query if no step has run it yet.
        return query().getColumnNames();
    }

    /** Back to before the first step; the bound values are kept. */
    public void reset() {
        // Dropping the cursor makes the next step query again from the first row, and clearing
        // done lets a write run again.
        close();
        done = false;
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
