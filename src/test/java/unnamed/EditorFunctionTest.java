/*
 * Checks EditorFunction over an EditorSession whose selection lies in a field nested in a root
 * line. Kind 2 computes the selection's content rect in a given destination's coordinates, and
 * kind 1, invoked with an offset, hides the toolbar.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EditorFunctionTest {
    private final Line root = new Line(null, 0f, 0f);
    /**
     * The field sits at (10, 20) in the root, which shifts every layout position by that amount in
     * root coordinates.
     */
    private final Line field = new Line(root, 10f, 20f);
    private final EditorSession session = session();

    // Selection 2..4 in a layout whose cursor at offset i spans x = 10 i, y = 5..15; density 2.
    private EditorSession session() {
        EditorSession s = new EditorSession(offset -> offset, new SearchContext(new TextBuffer(0), 2L << 32 | 4L));
        AssetStore delegate = new AssetStore(null, null, false, () -> 2f, null, null);
        s.selection = new Selection(delegate, field, new LayoutResult(offset -> new Rect(offset * 10f, 5f, offset * 10f + 1f, 15f)));
        return s;
    }

    @Test
    public void contentRectSpansTheHandlesAndReaches25DpBelowThemInTheGivenCoordinates() {
        // In the root: handles at (30, 35) and (50, 35), line tops at y 25; bottom 35 + 25 * 2.
        Rect rect = (Rect) new EditorFunction(session, 2).invoke(new Line(root, 5f, 5f));
        // The destination sits at (5, 5) in the root, so every root value drops by 5: left 30 - 5
        // = 25, right 50 - 5 = 45, top 25 - 5 = 20, bottom 85 - 5 = 80.
        assertEquals(25f, rect.left, 0f);
        assertEquals(20f, rect.top, 0f);
        assertEquals(45f, rect.right, 0f);
        assertEquals(80f, rect.bottom, 0f);
    }

    @Test
    public void contentRectIsEmptyWhenDetachedFromTheWindowAndNullWithoutCoordinates() {
        Line destination = new Line(root, 0f, 0f);
        destination.attached = false;
        // A destination detached from the window gets the shared empty rect.
        assertSame(Rect.EMPTY, new EditorFunction(session, 2).invoke(destination));
        session.selection.line = null;
        // Without the selection's line there are no coordinates, so the result is null.
        assertNull(new EditorFunction(session, 2).invoke(destination));
    }

    @Test
    public void anOffsetChangeHidesTheToolbar() {
        session.toolbarShown = true;
        new EditorFunction(session, 1).invoke(new PackedOffset(0L));
        assertFalse(session.toolbarShown);
    }
}
