package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * An open connection to a SQLite database: statements are prepared on it and run one step at a
 * time.
 */
public final class DbConnection {
    public final SQLiteDatabase database;

    public DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(database, sql);
    }

    public Cursor rawQuery(String sql) {
        return database.rawQuery(sql, null);
    }
}
