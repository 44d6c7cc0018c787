/*
 * Tests how a measured LayoutNode places its children when its measure delegate's placeAt runs.
 * The constructor builds one parent with three children, installs a policy that places only two of
 * them, and measures once, so every test starts from a measured tree. The tests then set placement
 * flags on the children's measure delegates and check the place orders, placed flags and positions
 * that result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class LayoutLambdaTest {
    final LayoutNode parent = new LayoutNode();
    final LayoutNode[] children = {new LayoutNode(), new LayoutNode(), new LayoutNode()};

    /** A parent whose policy places its third child, then its first, and leaves the second out. */
    public LayoutLambdaTest() {
        parent.owner = new OwnerScope();
        for (int i = 0; i < children.length; i++) {
            // Each child gets the default alignment policy so that it can be measured when the
            // parent's policy measures it.
            children[i].measurePolicy = ThemeDefaults.defaultAlignment;
            parent.insertChild(i, children[i]);
        }
        // The policy measures every child with the parent's constraints, then places index 2 at
        // (0,0) and index 0 at (5,0); index 1 is measured but never placed.
        parent.measurePolicy = (scope, list, constraints) -> {
            NodePlaceable[] placeables = new NodePlaceable[list.size()];
            for (int i = 0; i < placeables.length; i++) {
                placeables[i] = ((Measurable) list.get(i)).measure(constraints);
            }
            return scope.layout(10, 10, placement -> {
                ((PlacementScope) placement).place(placeables[2], 0, 0, null);
                ((PlacementScope) placement).place(placeables[0], 5, 0, null);
                return Unit.INSTANCE;
            });
        };
        // Measuring runs the policy and keeps its placement block; placeAt later runs that block.
        parent.measure(Constraints.of(0, 100, 0, 100));
    }

    /**
     * Shortcut to the measure delegate of a child, which holds that child's placement flags.
     */
    NodeOwner owner(int index) {
        return children[index].state.measureDelegate;
    }

    @Test
    public void placesChildrenInPlacementOrderAndMarksTheSkippedOneNotPlaced() {
        LayoutNode grandchild = new LayoutNode();
        children[1].insertChild(0, grandchild);
        // Placement flags are set before placing, so the test can tell which ones the pass resets:
        // the grandchild claims to be placed, child 1 has an old order of 5, and child 0 has an
        // alignment marked used.
        grandchild.state.measureDelegate.placed = true;
        owner(1).placeOrder = 5;
        owner(1).usage = UsageState.InLayoutBlock;
        owner(0).alignmentFlags.used = true;
        parent.state.measureDelegate.placeAt(0L, 0f, null);
        // Orders follow the calls in the placement block, so child 2 gets 0 and child 0 gets 1,
        // while the skipped child 1 gets Integer.MAX_VALUE.
        assertEquals(0, children[2].placeOrder());
        assertEquals(1, children[0].placeOrder());
        assertEquals(Integer.MAX_VALUE, children[1].placeOrder());
        assertFalse(owner(1).placed);
        // The skipped child's subtree is marked unplaced too, not only the child itself.
        assertFalse(grandchild.state.measureDelegate.placed);
        assertTrue(owner(0).placed);
        assertEquals(UsageState.NotUsed, owner(1).usage);
        assertFalse(owner(0).alignmentFlags.previouslyUsed);
        // The new orders differ from the previous ones, and the parent's child order is marked
        // invalid.
        assertTrue(parent.childOrderInvalid);
        // The position packs the (5, 0) offset that the block passed to place.
        assertEquals(OffsetUtils.pack(5, 0), children[0].state.outerCoordinator().position);
    }

    @Test
    public void anUnchangedPlaceOrderLeavesTheChildOrderValid() {
        parent.state.measureDelegate.placeAt(0L, 0f, null);
        // The flag is cleared between the two passes, so any true seen afterwards could only come
        // from the second pass.
        parent.childOrderInvalid = false;
        parent.state.measureDelegate.placeAt(0L, 0f, null);
        // The second pass records child 0's order from the first pass, which was 1.
        assertEquals(1, owner(0).previousPlaceOrder);
        assertFalse(parent.childOrderInvalid);
    }

    @Test
    public void placesTheOuterCoordinatorAtTheLastPositionPlusItsOffsetWithTheLayerBlock() {
        LayoutNode node = new LayoutNode();
        node.owner = new OwnerScope();
        node.measurePolicy = ThemeDefaults.defaultAlignment;
        node.measure(Constraints.of(0, 100, 0, 100));
        DrawCanvas outer = node.state.outerCoordinator();
        // Offset (1,2) added to the position (10,20) passed to placeAt gives the expected (11,22).
        outer.offset = OffsetUtils.pack(1, 2);
        // The layer block sets clip, so a clipped layer proves the block was run on the outer
        // coordinator's layer.
        Function1 layerBlock = layer -> ((NodeLayer) layer).clip = true;
        node.state.measureDelegate.placeAt(OffsetUtils.pack(10, 20), 3f, layerBlock);
        assertEquals(OffsetUtils.pack(11, 22), outer.position);
        assertEquals(3f, outer.zIndex, 0f);
        assertTrue(outer.layer.clip);
        assertSame(outer, node.owner.getPlacementScope().coordinator);
    }
}
