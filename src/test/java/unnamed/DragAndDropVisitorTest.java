/*
 * Checks the two ways DragAndDropVisitor visits. Built with (null, null, state), it visits nodes
 * at the start of a session, skipping detached subtrees and clearing a leftover self reference.
 * Built with only the state, it visits events, stopping the traversal and clearing the state once
 * an event is consumed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragAndDropVisitorTest {
    final DragState state = new DragState();

    @Test
    public void sessionStartSkipsDetachedNodesAndClearsALeftoverSelfReference() {
        DragAndDropVisitor visitor = new DragAndDropVisitor(null, null, state);
        DragAndDropNode node = new DragAndDropNode();
        // The subtree of a node that is not attached is skipped.
        assertEquals(TraversalResult.SkipSubtreeAndContinueTraversal, visitor.invoke(node));
        node.isAttached = true;
        node.selfReference = node;
        assertEquals(TraversalResult.ContinueTraversal, visitor.invoke(node));
        assertNull(node.selfReference);
    }

    @Test
    public void aConsumedEventCancelsTheTraversalAndClearsTheState() {
        state.value = true;
        DragAndDropVisitor visitor = new DragAndDropVisitor(state);
        DragEvent event = new DragEvent();
        // An unconsumed event continues the traversal and leaves the state set.
        assertEquals(TraversalResult.ContinueTraversal, visitor.invoke(event));
        assertTrue(state.value);
        event.consumed = true;
        assertEquals(TraversalResult.CancelTraversal, visitor.invoke(event));
        assertFalse(state.value);
    }
}
