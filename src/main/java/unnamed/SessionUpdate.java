/*
 * Runs a single UPDATE on the connection it is given, setting one session's status. It writes
 * nothing else and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets one session's status.
 */
public final class SessionUpdate implements Function1 {
    public final SessionDao dao;
    public final SessionStatus status;
    public final long id;

    public SessionUpdate(SessionDao dao, SessionStatus status, long id) {
        this.dao = dao;
        this.status = status;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare("UPDATE sessions SET status = ? WHERE id = ?");
        try {
            // The status is stored by its enum name, which SessionDao.readSessions reads back with
            // valueOf.
            statement.bindString(1, status.name());
            statement.bindLong(2, id);
            statement.step();
        } finally {
            // Closing in finally releases the statement even when a bind or the step throws.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
