/*
 * Opens or creates a SQLite file, builds its tables when the file is new, then goes on only if the
 * stored identity hash and the delegate's schema check both match. open sets the connection that
 * CoroutineRunner.execute later uses, so connection stays null until open has run. A failed check
 * closes the database before it throws.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * A database file opened through an {@link OpenDelegate}: created on first use, checked on every
 * open. Writes made through {@link CoroutineRunner#execute} are reported to its tracker.
 */
public abstract class DatabaseHandle {
    public DbConnection connection;
    private final ChangeTracker tracker = new ChangeTracker();

    public ChangeTracker getTracker() {
        return tracker;
    }

    protected final void open(File file, OpenDelegate delegate) {
        // openOrCreateDatabase fails when the folder does not exist, so the parent directories are
        // made first.
        file.getParentFile().mkdirs();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        connection = new DbConnection(database);
        // A new SQLite file has user version 0. The version is set inside the same transaction, so
        // a create that throws leaves it at 0 and the next open tries again.
        if (database.getVersion() == 0) {
            database.beginTransaction();
            try {
                delegate.createAllTables(connection);
                delegate.onCreate(connection);
                database.setVersion(delegate.version);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        DbStatement statement = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
        // With no row, identity stays null; neither equals call can then match, so open throws.
        String identity = statement.step() ? statement.getText(0) : null;
        statement.close();
        if (!delegate.identityHash.equals(identity) && !delegate.legacyIdentityHash.equals(identity)) {
            database.close();
            throw new IllegalStateException("Vault identity hash " + identity + " does not match " + delegate.identityHash + ": the schema changed without a new version.");
        }
        SchemaCheckResult check = delegate.onValidateSchema(connection);
        if (!check.isValid()) {
            database.close();
            throw new IllegalStateException("Vault schema does not match: " + check.getExpectedFoundMsg());
        }
        // onOpen runs only after both checks have passed.
        delegate.onOpen(connection);
    }
}
