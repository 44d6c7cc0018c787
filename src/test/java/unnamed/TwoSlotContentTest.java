/*
 * Composes TwoSlotContent into a bare LayoutNode tree through Composer and inspects the nodes it
 * emits. One test checks that a row holds the leading slot and a weighted box, measured at 300 by
 * 100. Another checks that the row and box nodes survive when the leading slot appears and goes
 * away. A third checks the variant built from a ContentHost and a scope. Tags record which slots
 * read ContentRenderer.TAG from the composer, and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;
import org.junit.Test;

public class TwoSlotContentTest {
    /**
     * Filled in the order the slots read their tag from the composer.
     */
    final List<Object> tags = new ArrayList<>();
    /**
     * Records its tag, then emits the empty content from ContentLambdaTest.
     */
    final Suspend2Function leading = (c, f) -> {
        tags.add(((Composer) c).consume(ContentRenderer.TAG));
        return new ContentLambda(ContentLambdaTest.EMPTY, 0).invoke(c, 0);
    };
    /**
     * The body only records its tag.
     */
    final ContentBlock body = new ContentBlock(5, (Suspend2Function) (c, f) -> tags.add(((Composer) c).consume(ContentRenderer.TAG)), true);

    @Test
    public void emitsARowOfTheLeadingSlotAndAWeightedBoxEachWithItsTag() {
        LayoutNode root = new LayoutNode();
        root.measurePolicy = ThemeDefaults.defaultAlignment;
        new Composer(root).compose(new TwoSlotContent(leading, null, 0L, 11L, 22L, 33L, body), 0);
        // The leading slot reads 11 and the body reads 33. Neither reads the 22.
        assertEquals(Arrays.asList(11L, 33L), tags);
        LayoutNode row = ContentLambdaTest.child(root, 0);
        assertEquals(2, row.children().size);
        LayoutNode box = ContentLambdaTest.child(row, 1);
        // The box's first modifier node is the weight.
        assertTrue(box.modifierNodes.get(0) instanceof WeightNode);
        root.measure(Constraints.of(0, 300, 0, 100));
        // The box gets the row's 300 px less 116, which is 184.
        assertEquals(300 - 116, box.state.measureDelegate.width);
        assertEquals(40, row.state.measureDelegate.height);
    }

    @Test
    public void aLeadingSlotThatAppearsLaterIsEmittedBeforeTheKeptBox() {
        LayoutNode root = new LayoutNode();
        Composer composer = new Composer(root);
        // With no leading slot, the row holds only the box.
        composer.compose(new TwoSlotContent(null, null, 0L, 11L, 22L, 33L, body), 0);
        LayoutNode row = ContentLambdaTest.child(root, 0);
        LayoutNode box = ContentLambdaTest.child(row, 0);
        // Adding the leading slot keeps the same row and box nodes, and inserts the slot ahead of
        // the box.
        composer.compose(new TwoSlotContent(leading, null, 0L, 11L, 22L, 33L, body), 0);
        assertSame(row, ContentLambdaTest.child(root, 0));
        assertEquals(2, row.children().size);
        assertSame(box, ContentLambdaTest.child(row, 1));
        // Dropping the slot again moves the kept box back to index 0.
        composer.compose(new TwoSlotContent(null, null, 0L, 11L, 22L, 33L, body), 0);
        assertEquals(1, row.children().size);
        assertSame(box, ContentLambdaTest.child(row, 0));
    }

    @Test
    public void kindOneRendersItsHostsSlotThenItsBlockWithTheScopeAsReceiver() {
        OwnerScope scope = new OwnerScope();
        List<Object> seen = new ArrayList<>();
        // A Function3 receives its receiver first. The slot records "slot" only when that receiver
        // is the scope itself.
        ContentBlock slot = new ContentBlock(7, (Function3) (s, c, f) -> seen.add(s == scope ? "slot" : s), true);
        ContentBlock block = new ContentBlock(8, (Function3) (s, c, f) -> seen.add(s == scope ? "block" : s), true);
        LayoutNode root = new LayoutNode();
        new Composer(root).compose(new TwoSlotContent(new ContentHost(slot), scope, block, 0), 0);
        // The host's slot runs before the block.
        assertEquals(Arrays.asList("slot", "block"), seen);
        assertEquals(1, root.children().size);
    }
}
