package app.belsavio.data.db

import unnamed.DatabaseHandle
import unnamed.SegmentDao
import unnamed.SessionDao

/** The vault: sessions and their segments in one SQLite database. */
abstract class VaultDatabase : DatabaseHandle() {
    abstract fun sessionDao(): SessionDao

    abstract fun segmentDao(): SegmentDao
}
