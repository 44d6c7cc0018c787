/*
 * Binds either a Segment or a Session to a prepared insert statement, with the table chosen by
 * kind: the no-argument constructor sets kind 0 (segments), and the constructor taking a database
 * handle sets kind 1 (sessions). createQuery and bind must agree, because bind's positions 1 to 5
 * or 1 to 8 follow the column order in the query. The id goes through nullif(?, 0), so an id of 0
 * is inserted as NULL.
 */
package unnamed;

import app.belsavio.data.db.Segment;
import app.belsavio.data.db.Session;

public final class DataInsertAdapter extends InsertAdapter {
   /**
    * 0 selects the segments statement; any other value selects the sessions statement in both bind
    * and createQuery.
    */
   public final int kind;

   public DataInsertAdapter() {
      super();
      this.kind = 0;
   }

   @Override
   public final void bind(DbStatement statement, Object entity) {
      switch (this.kind) {
         case 0 -> {
            Segment segment = (Segment)entity;
            statement.bindLong(1, segment.getId());
            statement.bindLong(2, segment.getSessionId());
            statement.bindLong(3, segment.getStartMs());
            statement.bindLong(4, segment.getEndMs());
            statement.bindString(5, segment.getText());
         }
         default -> {
            Session session = (Session)entity;
            statement.bindLong(1, session.getId());
            statement.bindLong(2, session.getStartedAt());
            Long endedAt = session.getEndedAt();
            // A session that has not ended is stored as SQL NULL, not as 0.
            if (endedAt == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, endedAt);
            }

            // Enum columns hold the constant's name as text, so renaming a constant changes what
            // is stored.
            statement.bindString(4, session.getMode().name());
            statement.bindString(5, session.getSource().name());
            statement.bindString(6, session.getAudioPath());
            statement.bindLong(7, session.getDurationMs());
            statement.bindString(8, session.getStatus().name());
         }
      }
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "INSERT OR ABORT INTO `segments` (`id`,`sessionId`,`startMs`,`endMs`,`text`) VALUES (nullif(?, 0),?,?,?,?)";
         default:
            return "INSERT OR ABORT INTO `sessions` (`id`,`startedAt`,`endedAt`,`mode`,`source`,`audioPath`,`durationMs`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
   }

   public DataInsertAdapter(DatabaseHandle db) {
      super();
      this.kind = 1;
   }
}
