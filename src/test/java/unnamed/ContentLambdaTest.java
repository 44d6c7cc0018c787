/*
 * Composes ContentLambda of several kinds into a bare LayoutNode tree and checks the nodes, sizes
 * and modifiers they emit. Kind 0 wraps its content in one box node and can be skipped on later
 * passes, kind 2 puts a stroke on its box, and kind 3 appears only as content nested in kind 0.
 */
package unnamed;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContentLambdaTest {
    /**
     * A content block whose body does nothing, used as leaf content.
     */
    static final ContentBlock EMPTY = new ContentBlock(1, (Suspend2Function) (c, f) -> Unit.INSTANCE, true);

    static LayoutNode child(LayoutNode node, int index) {
        return (LayoutNode) node.children().content[index];
    }

    @Test
    public void kindZeroEmitsOneNodeOfContentWidthPlusBothPaddingsBy40HoldingItsContent() {
        LayoutNode root = new LayoutNode();
        root.measurePolicy = ThemeDefaults.defaultAlignment;
        ContentBlock body = new ContentBlock(2, (Suspend2Function) (c, f) -> new ContentLambda(EMPTY, 3).invoke(c, 0), true);
        // Kind 0 emits one box under the root, and the box holds the single node emitted by the
        // body.
        new Composer(root).compose(new ContentLambda(body, 0), 0);
        assertEquals(1, root.children().size);
        LayoutNode box = child(root, 0);
        assertEquals(1, box.children().size);
        // Measured within 0..1000 each way, the box comes out 116 wide and 40 high: the content
        // width plus both paddings, by 40.
        root.measure(Constraints.of(0, 1000, 0, 1000));
        assertEquals(116, box.state.measureDelegate.width);
        assertEquals(40, box.state.measureDelegate.height);
    }

    @Test
    public void kindZeroSkipsWhenTheFlagsAllowAndOtherwiseRunsAgainOnTheSameNode() {
        LayoutNode root = new LayoutNode();
        int[] runs = {0};
        ContentBlock body = new ContentBlock(2, (Suspend2Function) (c, f) -> runs[0]++, true);
        Composer composer = new Composer(root);
        ContentLambda content = new ContentLambda(body, 0);
        // On the first pass there is nothing to skip, so flags 2 still run the body once.
        composer.compose(content, 2);
        LayoutNode box = child(root, 0);
        // A second pass with flags 2 skips the body; flags 3 then force it to run again on the
        // same box without adding a node.
        composer.compose(content, 2);
        assertEquals(1, runs[0]);
        composer.compose(content, 3);
        assertEquals(2, runs[0]);
        assertEquals(1, root.children().size);
        assertSame(box, child(root, 0));
    }

    @Test
    public void kindTwoPutsAStrokeOfWidthOneOnItsBox() {
        LayoutNode root = new LayoutNode();
        new Composer(root).compose(new ContentLambda(EMPTY, 2), 0);
        // Kind 2 puts a stroke of width 1, enabled, as the first modifier node of its box.
        StrokeNode stroke = (StrokeNode) child(root, 0).modifierNodes.get(0);
        assertEquals(1.0f, stroke.width, 0f);
        assertTrue(stroke.enabled);
    }
}
