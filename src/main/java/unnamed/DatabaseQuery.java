package unnamed;

import app.belsavio.data.db.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes one session: kind 0 updates its row, kind 1 inserts it and gives the new id.
 */
public final class DatabaseQuery implements Function1 {
    public final SessionDao dao;
    public final Session session;
    public final int kind;

    public DatabaseQuery(SessionDao dao, Session session, int kind) {
        this.dao = dao;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 1) {
            return dao.inserter.insert((DbConnection) connection, session);
        }
        DbStatement statement = ((DbConnection) connection).prepare("UPDATE OR ABORT `sessions` SET `id` = ?,`startedAt` = ?,`endedAt` = ?,`mode` = ?,`source` = ?,`audioPath` = ?,`durationMs` = ?,`status` = ? WHERE `id` = ?");
        try {
            // The SET columns come in the insert's order, so the insert's binding serves.
            dao.inserter.bind(statement, session);
            statement.bindLong(9, session.getId());
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
