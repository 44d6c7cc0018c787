/*
 * This is the concrete vault. Its constructor opens the given file through a
 * SessionDatabaseOpenHelper, and it hands out one SessionDao and one SegmentDao, both made with
 * this database.
 */
package app.belsavio.data.db;

import java.io.File;

import unnamed.SegmentDao;
import unnamed.SessionDao;
import unnamed.SessionDatabaseOpenHelper;

public final class VaultDatabase_Impl extends VaultDatabase {
    /**
     * Field initializers run before the constructor body, so both DAOs exist before open is
     * called.
     */
    private final SessionDao sessionDao = new SessionDao(this);
    private final SegmentDao segmentDao = new SegmentDao(this);

    public VaultDatabase_Impl(File file) {
        open(file, new SessionDatabaseOpenHelper(this));
    }

    @Override
    public SessionDao sessionDao() {
        return sessionDao;
    }

    @Override
    public SegmentDao segmentDao() {
        return segmentDao;
    }
}
