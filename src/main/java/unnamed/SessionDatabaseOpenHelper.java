/*
 * Defines the SQLite schema for sessions, their text segments and a full-text index over segment
 * text, and serves it through the OpenDelegate callbacks. createAllTables builds the tables,
 * index, FTS table, four sync triggers and the identity row, and dropAllTables removes the three
 * tables. onPreMigrate drops the sync triggers and onPostMigrate recreates them, so a migration
 * runs with none in place. onOpen enables foreign keys and, on writable connections, prepares the
 * modification log used by the database's change tracker. onValidateSchema compares sessions,
 * segments and segments_fts with the live database and stops at the first mismatch.
 */
package unnamed;

import app.belsavio.data.db.VaultDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class SessionDatabaseOpenHelper extends OpenDelegate {

    /**
     * Supplies the change tracker whose trigger manager and lock onOpen uses.
     */
    public final VaultDatabase_Impl database;

    public SessionDatabaseOpenHelper(
            VaultDatabase_Impl database
    ) {
        // The first string is the same identity value that createAllTables writes into
        // room_master_table.
        super("6d95d383de80f51f5841a098677f5cdb", "4415484bb7c4855a2b3a68b1b0e30a1e", 1);
        this.database = database;
    }

    @Override
    public final void createAllTables(DbConnection connection) {
        // Throws NullPointerException on a null connection before any SQL runs; every callback
        // here starts this way.
        connection.getClass();
        // Each CREATE uses IF NOT EXISTS, so running this on a database that already holds some
        // objects only adds the missing ones.
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `mode` TEXT NOT NULL, `source` TEXT NOT NULL, `audioPath` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `status` TEXT NOT NULL)");
        // ON DELETE CASCADE removes a session's segments with it, but SQLite enforces this only
        // when foreign keys are on, which onOpen sets per connection.
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `segments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `startMs` INTEGER NOT NULL, `endMs` INTEGER NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets lookups of segments by session, including the cascade delete, use an index instead
        // of scanning every segment.
        CoroutineUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_segments_sessionId` ON `segments` (`sessionId`)");
        // This is an FTS4 external-content table that keeps only the index and reads text from
        // segments, so within this class only the triggers below keep it current.
        CoroutineUtils.execSql(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `segments_fts` USING FTS4(`text` TEXT NOT NULL, content=`segments`)");
        // The BEFORE triggers delete the old row's index entry by rowid, and the AFTER triggers
        // insert the new text, so an update becomes a delete then an insert. For example, editing
        // segment 7 removes docid 7 and re-adds docid 7 with the new text.
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_BEFORE_UPDATE BEFORE UPDATE ON `segments` BEGIN DELETE FROM `segments_fts` WHERE `docid`=OLD.`rowid`; END");
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_BEFORE_DELETE BEFORE DELETE ON `segments` BEGIN DELETE FROM `segments_fts` WHERE `docid`=OLD.`rowid`; END");
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_AFTER_UPDATE AFTER UPDATE ON `segments` BEGIN INSERT INTO `segments_fts`(`docid`, `text`) VALUES (NEW.`rowid`, NEW.`text`); END");
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_AFTER_INSERT AFTER INSERT ON `segments` BEGIN INSERT INTO `segments_fts`(`docid`, `text`) VALUES (NEW.`rowid`, NEW.`text`); END");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row however often this runs.
        CoroutineUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        CoroutineUtils.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d95d383de80f51f5841a098677f5cdb')");
    }

    @Override
    public final void dropAllTables(DbConnection connection) {
        connection.getClass();
        // SQLite drops the sync triggers together with segments, so they need no DROP statements
        // of their own.
        CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS `sessions`");
        CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS `segments`");
        CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS `segments_fts`");
    }

    @Override
    public final void onCreate(DbConnection connection) {
        // Only the null check runs here; first creation does no extra work.
        connection.getClass();
    }

    @Override
    public final void onOpen(DbConnection connection) {
        connection.getClass();
        // SQLite leaves foreign key enforcement off on each new connection by default, and without
        // it deleting a session would leave its segments behind.
        CoroutineUtils.execSql(connection, "PRAGMA foreign_keys = ON");
        ChangeTracker tracker = database.getTracker();
        TriggerManager triggers = tracker.triggers;
        triggers.getClass();
        // On a query_only connection the writes further down are not allowed, so the flag read
        // here decides whether they run.
        final DbStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // On failure the statement is closed with the error before rethrowing, and on
                // success it is closed on the next line, so it is closed on both paths; the later
                // queries follow the same pattern.
                Closeables.closeFinally(statement, error);
                throw rethrown;
            }
        }
        Closeables.closeFinally(statement, null);
        if (!queryOnly) {
            CoroutineUtils.execSql(connection, "PRAGMA temp_store = MEMORY");
            CoroutineUtils.execSql(connection, "PRAGMA recursive_triggers = 1");
            // The log is dropped and recreated on every writable open, so each such open starts
            // with an empty table.
            CoroutineUtils.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // When the manager does not use a temp table, removing the word TEMP creates an
            // ordinary table with the same columns.
            if (triggers.useTempTable) {
                CoroutineUtils.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                CoroutineUtils.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", ""));
            }
            // The manager is marked initialized only after the log table exists, and the flag is
            // set under its lock so threads taking that lock see it.
            final InitState initState = triggers.initState;
            ReentrantLock reentrantLock = initState.lock;
            reentrantLock.lock();
            try {
                initState.initialized = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // acquires and releases the tracker's lock
        synchronized (tracker.syncLock) {}
    }

    /**
     * Makes sure the FTS sync triggers exist after a migration, so later changes to segments reach
     * the index.
     */
    @Override
    public final void onPostMigrate(DbConnection connection) {
        connection.getClass();
        // These are the same four statements as in createAllTables, and IF NOT EXISTS leaves any
        // trigger that already exists untouched.
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_BEFORE_UPDATE BEFORE UPDATE ON `segments` BEGIN DELETE FROM `segments_fts` WHERE `docid`=OLD.`rowid`; END");
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_BEFORE_DELETE BEFORE DELETE ON `segments` BEGIN DELETE FROM `segments_fts` WHERE `docid`=OLD.`rowid`; END");
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_AFTER_UPDATE AFTER UPDATE ON `segments` BEGIN INSERT INTO `segments_fts`(`docid`, `text`) VALUES (NEW.`rowid`, NEW.`text`); END");
        CoroutineUtils.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_segments_fts_AFTER_INSERT AFTER INSERT ON `segments` BEGIN INSERT INTO `segments_fts`(`docid`, `text`) VALUES (NEW.`rowid`, NEW.`text`); END");
    }

    @Override
    public final void onPreMigrate(DbConnection connection) {
        connection.getClass();
        // All trigger names are read and the statement is closed before any DROP runs, so the
        // schema is not changed while sqlite_master is being stepped.
        final ListBuilder triggerNames = CollectionUtils.newListBuilder();
        final DbStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                Closeables.closeFinally(statement, error);
                throw rethrown;
            }
        }
        Closeables.closeFinally(statement, null);
        ListIterator listIterator = CollectionUtils.buildList(triggerNames).listIterator(0);
        while (true) {
            ReadOnlyListIterator iterator = (ReadOnlyListIterator) listIterator;
            if (!iterator.hasNext()) {
                return;
            }
            String name = (String) iterator.next();
            // Any trigger with this prefix is dropped, such as
            // room_fts_content_sync_segments_fts_AFTER_INSERT, while triggers with other names
            // stay.
            if (name.startsWith("room_fts_content_sync_")) {
                CoroutineUtils.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(name));
            }
        }
    }

    @Override
    public final SchemaCheckResult onValidateSchema(DbConnection connection) {
        connection.getClass();
        // These are the expected sessions columns. The boolean matches NOT NULL in the CREATE
        // statement and is false only for endedAt, and only id has a nonzero fourth argument,
        // matching its PRIMARY KEY.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("startedAt", new ColumnSchema("startedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("endedAt", new ColumnSchema("endedAt", "INTEGER", false, 0, null, 1));
        linkedHashMap.put("mode", new ColumnSchema("mode", "TEXT", true, 0, null, 1));
        linkedHashMap.put("source", new ColumnSchema("source", "TEXT", true, 0, null, 1));
        linkedHashMap.put("audioPath", new ColumnSchema("audioPath", "TEXT", true, 0, null, 1));
        linkedHashMap.put("durationMs", new ColumnSchema("durationMs", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("status", new ColumnSchema("status", "TEXT", true, 0, null, 1));
        // Sessions declares no foreign keys or indices, so both expected sets stay empty.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableSchema expectedSessions = new TableSchema("sessions", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableSchema foundSessions = TableInfoReader.read(connection, "sessions");
        // The equality of the expected and found schemas decides the result, and the message names
        // the table and entity and prints both forms.
        if (!expectedSessions.equals(foundSessions)) {
            return new SchemaCheckResult("sessions(app.belsavio.data.db.Session).\n Expected:\n" + expectedSessions + "\n Found:\n" + foundSessions, false);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("sessionId", new ColumnSchema("sessionId", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("startMs", new ColumnSchema("startMs", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("endMs", new ColumnSchema("endMs", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("text", new ColumnSchema("text", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        // Mirrors the FOREIGN KEY(sessionId) REFERENCES sessions(id) ON DELETE CASCADE ON UPDATE
        // NO ACTION clause from createAllTables.
        linkedHashSet3.add(new ForeignKeyInfo("sessions", "CASCADE", "NO ACTION", CollectionUtils.listOf("sessionId"), CollectionUtils.listOf("id")));
        LinkedHashSet newHashSet = new LinkedHashSet();
        // Mirrors index_segments_sessionId as a non-unique index on one ascending column.
        newHashSet.add(new IndexInfo("index_segments_sessionId", false, CollectionUtils.listOf("sessionId"), CollectionUtils.listOf("ASC")));
        TableSchema expectedSegments = new TableSchema("segments", linkedHashMap2, linkedHashSet3, newHashSet);
        TableSchema foundSegments = TableInfoReader.read(connection, "segments");
        if (!expectedSegments.equals(foundSegments)) {
            return new SchemaCheckResult("segments(app.belsavio.data.db.Segment).\n Expected:\n" + expectedSegments + "\n Found:\n" + foundSegments, false);
        }
        // The expected FTS shape is the single column text plus the options parsed from the same
        // CREATE VIRTUAL TABLE text that createAllTables runs.
        final LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add("text");
        FtsTableSchema expectedFts = new FtsTableSchema(linkedHashSet4, Coroutines.parseFtsOptions("CREATE VIRTUAL TABLE IF NOT EXISTS `segments_fts` USING FTS4(`text` TEXT NOT NULL, content=`segments`)"));
        // collect the column names of the FTS table as it exists
        SetBuilder columns = new SetBuilder();
        final DbStatement statement = connection.prepare("PRAGMA table_info(`segments_fts`)");
        try {
            // The first step is checked before the name column is looked up, so a missing table
            // gives an empty column set and no lookup.
            if (statement.step()) {
                final int nameIndex = CoroutineRunner.columnIndexOf(statement, "name");
                do {
                    columns.add(statement.getText(nameIndex));
                } while (statement.step());
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                Closeables.closeFinally(statement, error);
            }
        }
        Closeables.closeFinally(statement, null);
        final SetBuilder foundColumns = ChannelCloser.buildSet(columns);
        // Reads the stored creation SQL of segments_fts; when no row exists, an empty string is
        // parsed instead.
        final DbStatement sqlStatement = connection.prepare("SELECT * FROM sqlite_master WHERE `name` = 'segments_fts'");
        String sql;
        try {
            sql = sqlStatement.step() ? sqlStatement.getText(CoroutineRunner.columnIndexOf(sqlStatement, "sql")) : "";
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                Closeables.closeFinally(sqlStatement, error);
            }
        }
        Closeables.closeFinally(sqlStatement, null);
        Set foundOptions = Coroutines.parseFtsOptions(sql);
        final FtsTableSchema foundFts = new FtsTableSchema(foundColumns, foundOptions);
        // The FTS table is checked last, only after both regular tables match.
        if (!expectedFts.equals(foundFts)) {
            return new SchemaCheckResult("segments_fts(app.belsavio.data.db.SegmentFts).\n Expected:\n" + expectedFts + "\n Found:\n" + foundFts, false);
        }
        // Reached only when all three tables match, and success carries no message.
        return new SchemaCheckResult((String) null, true);
    }
}
