/*
 * Tests MappingFunction, whose behaviour is picked by the integer kind it is built with, or by a
 * SessionDao for the database query. The map helper builds a function for a kind and invokes it on
 * one value. The at helper builds a SearchContext over a TextBuffer at a cursor offset. Some kinds
 * chain: one kind's output is fed to another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteDatabase;
import app.belsavio.data.db.Session;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MappingFunctionTest {

    private static Object map(int kind, Object value) {
        // A new function is built on every call, so no state carries over from one mapping to the
        // next.
        return new MappingFunction(kind).invoke(value);
    }

    private static SearchContext at(String text, int offset) {
        TextBuffer buffer = new TextBuffer(0);
        // The text is assigned directly, so the buffer holds exactly the string under test.
        buffer.text = text;
        return new SearchContext(buffer, offset);
    }

    @Test
    public void sessionsQueryReadsRowsNewestFirst() {
        // SQLiteDatabase.create(null) makes an in-memory database, so each run starts empty.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sessions (id INTEGER PRIMARY KEY, startedAt INTEGER, endedAt INTEGER, mode TEXT,"
                + " source TEXT, audioPath TEXT, durationMs INTEGER, status TEXT)");
        db.execSQL("INSERT INTO sessions VALUES (1, 100, 200, 'REALTIME', 'DEFAULT', 'a.wav', 100, 'COMPLETED')");
        // Row 2 is the later row and has a NULL endedAt, so it checks both the ordering and how
        // the null column is read.
        db.execSQL("INSERT INTO sessions VALUES (2, 300, NULL, 'RECORD_ONLY', 'DEFAULT', 'b.wav', 0, 'RECORDING')");
        // The function reads through the DbConnection wrapper it is invoked on; the dao passed to
        // its constructor is null.
        List<?> sessions = (List<?>) new MappingFunction((SessionDao) null).invoke(new DbConnection(db));
        Session newest = (Session) sessions.get(0);
        assertEquals(2L, newest.getId());
        assertNull(newest.getEndedAt());
        assertEquals(Long.valueOf(200L), ((Session) sessions.get(1)).getEndedAt());
    }

    @Test
    public void transcriptLineBecomesTimedMarker() {
        // Kind 28 parses the line and kind 29 turns that result into a Marker; 01:02:03 is 1*3600
        // + 2*60 + 3 = 3723 seconds, or 3723000 ms.
        Marker marker = (Marker) map(29, map(28, "[01:02:03] hello there"));
        assertEquals(Long.valueOf(3723000L), marker.offset);
        assertEquals("hello there", marker.label);
        assertNull(map(28, "01:02:03 no brackets"));
    }

    @Test
    public void stepBackKeepsSurrogatePairTogether() {
        // "a" plus one surrogate pair has length 3, and offset 3 is the end, so stepping back
        // covers both chars of the pair: before = 2.
        TextRange range = (TextRange) map(16, at("a\uD83D\uDE00", 3));
        assertEquals(2, range.before);
        assertEquals(0, range.after);
        assertNull(map(16, at("abc", 0)));
        // The static locator is swapped for one that returns -1, and the pair must still step back
        // as two chars.
        ModifierUtils.locator = (text, index) -> -1;
        try {
            assertEquals(2, ((TextRange) map(16, at("a\uD83D\uDE00", 3))).before);
        } finally {
            // The static locator is reset to null in finally so that a failed assert does not leak
            // the stub into other tests.
            ModifierUtils.locator = null;
        }
    }

    @Test
    public void stepForwardAndLineEdgesMeasureFromTheOffset() {
        // From offset 1 the next code point is the surrogate pair, so stepping forward spans 2
        // chars.
        assertEquals(2, ((TextRange) map(17, at("a\uD83D\uDE00b", 1))).after);
        assertNull(map(17, at("ab", 2)));
        // In "one\ntwo words", offset 7 is just after "two". The line starts at index 4, so before
        // = 7 - 4 = 3, and it ends at length 13, so after = 13 - 7 = 6.
        assertEquals(3, ((TextRange) map(20, at("one\ntwo words", 7))).before);
        assertEquals(6, ((TextRange) map(21, at("one\ntwo words", 7))).after);
    }

    @Test
    public void offsetVectorRoundTripAndUnspecified() {
        PackedOffset packed = (PackedOffset) map(5, new Vec2(1.5f, -1.0f));
        // Kind 5 packs a Vec2 and kind 4 unpacks it; 1.5 and -1.0 must come back exactly.
        Vec2 back = (Vec2) map(4, packed);
        assertEquals(1.5f, back.x, 0f);
        assertEquals(-1.0f, back.y, 0f);
        // This packed value must map to the shared UNSPECIFIED instance, not to a new Vec2.
        assertSame(Vec2Util.UNSPECIFIED, map(4, new PackedOffset(0xffc000007fc00000L)));
    }

    @Test
    public void linkRangeGetsSecondItemOnlyWithStyles() {
        Style title = new Style(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
        Provider styled = () -> new Info(null, title, null, null);
        // Kind 25 adds a second item only when the provider yields Info with a style; the added
        // item takes the item's end 5 as its y.
        List<?> items = (List<?>) map(25, new BoundsItem(2, 5, styled));
        assertEquals(2, items.size());
        BoundsItem extra = (BoundsItem) items.get(1);
        assertEquals(5, extra.y);
        assertEquals(Style.class, extra.value.getClass());
        assertEquals(1, ((List<?>) map(25, new BoundsItem(2, 5, (Provider) () -> null))).size());
    }

    @Test
    public void savedSplitRestoresOrientationAndFraction() {
        // Kind 22 rebuilds a Split from a saved list of fraction then flag; true maps to Vertical.
        Split split = (Split) map(22, Arrays.asList(0.25f, true));
        assertSame(Orientation.Vertical, split.orientation);
        assertEquals(0.25f, split.fraction, 0f);
    }
}
