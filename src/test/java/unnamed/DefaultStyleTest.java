/*
 * Checks that DefaultStyle.rememberAction keeps one list position across compositions, and what
 * the empty measure result holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DefaultStyleTest {
    @Test
    public void rememberActionKeepsOneListPositionAtTheStartAcrossPasses() {
        Object[] seen = new Object[2];
        int[] pass = {0};
        Composer composer = new Composer(new LayoutNode());
        // Each pass stores its result in the next slot of seen.
        Suspend2Function content = (c, f) -> seen[pass[0]++] = DefaultStyle.rememberAction((Composer) c);
        composer.compose(content, 0);
        composer.compose(content, 0);
        // The second pass reuses the position remembered by the first instead of creating a new
        // one, and that position sits at index 0.
        assertSame(seen[0], seen[1]);
        assertEquals(0, ((RepeatAction) seen[0]).getIndex());
    }

    @Test
    public void theDefaultResultIsVerticalWithUnboundedChildConstraints() {
        ListMeasureResult style = DefaultStyle.EMPTY_MEASURE_RESULT;
        assertEquals(Orientation.Vertical, style.orientation);
        // The empty result lays out vertically, with children unbounded in width and held to no
        // minimum height.
        assertEquals(Constraints.INFINITY, Constraints.maxWidth(style.childConstraints));
        assertEquals(0, Constraints.minHeight(style.childConstraints));
    }
}
