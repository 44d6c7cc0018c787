/*
 * Runs a sessions query on a connection and reads the sessions back. Each status's enum name is
 * bound in order, then the cutoff. The statement is closed however the query ends.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs a sessions query with one placeholder per status, then one for the cutoff.
 */
public final class StatusQuery implements Function1 {
    public final String sql;
    public final List statuses;
    public final SessionDao dao;
    public final int size;
    public final long before;

    public StatusQuery(String sql, List statuses, SessionDao dao, int size, long before) {
        this.sql = sql;
        this.statuses = statuses;
        this.dao = dao;
        this.size = size;
        this.before = before;
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare(sql);
        try {
            // size must not exceed the list's length, and the SQL needs size + 1 placeholders. For
            // example, two statuses bind 1 and 2, and before binds 3.
            for (int i = 0; i < size; i++) {
                statement.bindString(i + 1, ((Enum) statuses.get(i)).name());
            }
            statement.bindLong(size + 1, before);
            return SessionDao.readSessions(statement);
        } finally {
            statement.close();
        }
    }
}
