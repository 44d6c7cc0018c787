package unnamed;

import app.belsavio.data.db.Segment;
import app.belsavio.data.db.VaultDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The vault's access to the segments table; inserts bind through {@link #inserter}.
 */
public final class SegmentDao {
    public final VaultDatabase database;
    public final DataInsertAdapter inserter = new DataInsertAdapter();

    public SegmentDao(VaultDatabase database) {
        this.database = database;
    }

    /** The segments that the statement's rows hold, in row order. */
    static List<Segment> readSegments(DbStatement statement) {
        List<Segment> segments = new ArrayList<>();
        while (statement.step()) {
            segments.add(new Segment(statement.getLong(CoroutineRunner.columnIndexOf(statement, "id")),
                    statement.getLong(CoroutineRunner.columnIndexOf(statement, "sessionId")),
                    statement.getLong(CoroutineRunner.columnIndexOf(statement, "startMs")),
                    statement.getLong(CoroutineRunner.columnIndexOf(statement, "endMs")),
                    statement.getText(CoroutineRunner.columnIndexOf(statement, "text"))));
        }
        return segments;
    }
}
