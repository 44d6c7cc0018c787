package unnamed;

import android.database.CursorWrapper;

/**
 * The rows of a query, read by column index; close it when done.
 */
public final class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
