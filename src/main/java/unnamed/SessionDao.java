/*
 * Reads and writes the vault's sessions table. readSessions turns each row of a stepped statement
 * into a Session. The inserter, built over the same database, binds new rows.
 */
package unnamed;

import app.belsavio.data.db.Session;
import app.belsavio.data.db.VaultDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The vault's access to the sessions table; the queries themselves run through
 * {@link CoroutineRunner#execute}.
 */
public final class SessionDao {
    public final VaultDatabase database;
    public final DataInsertAdapter inserter;

    public SessionDao(VaultDatabase database) {
        this.database = database;
        this.inserter = new DataInsertAdapter(database);
    }

    /** The sessions that the statement's rows hold, in row order. */
    static List<Session> readSessions(DbStatement statement) {
        // Each column index is looked up once by name, before the row loop, so the query may list
        // its columns in any order.
        int id = CoroutineRunner.columnIndexOf(statement, "id");
        int startedAt = CoroutineRunner.columnIndexOf(statement, "startedAt");
        int endedAt = CoroutineRunner.columnIndexOf(statement, "endedAt");
        int mode = CoroutineRunner.columnIndexOf(statement, "mode");
        int source = CoroutineRunner.columnIndexOf(statement, "source");
        int audioPath = CoroutineRunner.columnIndexOf(statement, "audioPath");
        int durationMs = CoroutineRunner.columnIndexOf(statement, "durationMs");
        int status = CoroutineRunner.columnIndexOf(statement, "status");
        List<Session> sessions = new ArrayList<>();
        while (statement.step()) {
            // endedAt becomes null when its column is SQL NULL. Mode, source and status are stored
            // as enum names and rebuilt with valueOf, which throws on a name the enum lacks.
            sessions.add(new Session(statement.getLong(id), statement.getLong(startedAt),
                    statement.isNull(endedAt) ? null : statement.getLong(endedAt),
                    RecordMode.valueOf(statement.getText(mode)), AudioSource.valueOf(statement.getText(source)),
                    statement.getText(audioPath), statement.getLong(durationMs), SessionStatus.valueOf(statement.getText(status))));
        }
        // A statement with no rows gives an empty list.
        return sessions;
    }
}
