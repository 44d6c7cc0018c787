package unnamed;

import app.belsavio.data.db.Session;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A vault query on one number, chosen by kind: 0 a session's segments, 1 a session by id, 6 the
 * count of sessions started before a time, 7 purge the segments of those sessions, 8 the sessions
 * started since a time, 9 delete a session by id, 10 delete the sessions started before a time.
 */
public final class QueryLambda implements Function1 {
    public final int kind;
    public final long value;

    public QueryLambda(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    public QueryLambda(long value, SessionDao dao, int kind) {
        this(kind, value);
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare(switch (kind) {
            case 0 -> "SELECT * FROM segments WHERE sessionId = ? ORDER BY startMs, id";
            case 1 -> "SELECT * FROM sessions WHERE id = ?";
            case 6 -> "SELECT COUNT(*) FROM sessions WHERE startedAt < ?";
            case 7 -> "DELETE FROM segments WHERE sessionId IN (SELECT id FROM sessions WHERE startedAt < ?)";
            case 8 -> "SELECT * FROM sessions WHERE startedAt >= ? ORDER BY startedAt";
            case 9 -> "DELETE FROM sessions WHERE id = ?";
            default -> "DELETE FROM sessions WHERE startedAt < ?";
        });
        try {
            statement.bindLong(1, value);
            switch (kind) {
                case 0:
                    return SegmentDao.readSegments(statement);
                case 1: {
                    List<Session> found = SessionDao.readSessions(statement);
                    return found.isEmpty() ? null : found.get(0);
                }
                case 6:
                    statement.step();
                    return statement.getLong(0);
                case 8:
                    return SessionDao.readSessions(statement);
                default:
                    statement.step();
                    return Unit.INSTANCE;
            }
        } finally {
            statement.close();
        }
    }
}
