package unnamed;

public final class AssetConstants {
    private AssetConstants() {
    }

    /** Runs block in one transaction of the database; the changes it made are reported after. */
    public static Object runTransaction(DatabaseHandle database, Suspend2Function block) {
        android.database.sqlite.SQLiteDatabase db = database.connection.database;
        db.beginTransaction();
        try {
            Object result = block.invoke(database.connection, null);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
            database.getTracker().notifyChanged();
        }
    }

    /** The profile format versions written for Android 12 (S) and up, and for 9 (P) to 11. */
    public static final byte[] VERSION_S = {'0', '1', '5', 0};
    public static final byte[] VERSION_P = {'0', '1', '0', 0};
}
