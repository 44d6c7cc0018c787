/*
 * Checks JobChildNode.completeJob, which removes the node from its job's state. When the node is
 * the whole state, it is replaced by the shared empty active state. When it sits in a linked list,
 * it is unlinked once and marked removed. The tests also check that toString names the node and
 * its job, and that reading the parent of a node without a job throws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JobChildNodeTest {
    /**
     * A minimal concrete node that stores the job and does nothing on cancel.
     */
    static final class Node extends JobChildNode {
        Node(JobNode job) {
            this.job = job;
        }

        @Override
        public void invokeOnCancel(Throwable cause) {
        }

        @Override
        public boolean isCancelling() {
            return false;
        }
    }

    @Test
    public void theNodeThatIsTheWholeStateLeavesTheJobEmptyAndActive() {
        JobNode job = new JobNode();
        Node node = new Node(job);
        Node other = new Node(job);
        job.state = other;
        // Another node is the job's state, so completing this one leaves that state unchanged.
        node.completeJob();
        assertSame(other, job.state);

        job.state = node;
        node.completeJob();
        assertSame(CoroutineLaunchers.EMPTY_ACTIVE, job.state);
        assertTrue(((Incomplete) job.state).isActive());
    }

    @Test
    public void aNodeInTheStatesListIsUnlinkedOnce() {
        JobNode job = new JobNode();
        job.state = new Incomplete() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public ListNode getList() {
                return new ListNode();
            }
        };
        // head, a and b form a circular doubly linked list. getList hands back a separate new
        // node, so the unlinking relies on a's own links.
        CoroutineNode head = new CoroutineNode();
        Node a = new Node(job);
        Node b = new Node(job);
        head.next = a;
        a.prev = head;
        a.next = b;
        b.prev = a;
        b.next = head;
        head.prev = b;

        a.completeJob();
        assertSame(b, head.next);
        assertSame(head, b.prev);
        // After removal, a.next is a ChildHandle marker whose ref points at b, the former
        // successor.
        assertSame(b, ((ChildHandle) a.next).ref);
        Object removed = a.next;
        // A second call finds a already removed and leaves its marker unchanged.
        a.completeJob();
        assertSame(removed, a.next);
    }

    @Test
    public void toStringNamesTheNodeAndItsJobAndAnUnsetJobFails() {
        JobNode job = new JobNode();
        Node node = new Node(job);
        assertEquals("Node@" + Integer.toHexString(System.identityHashCode(node)) + "[job@"
                + Integer.toHexString(System.identityHashCode(job)) + "]", node.toString());
        // A node built with a null job throws UninitializedPropertyAccessException when asked for
        // its parent.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> new Node(null).getParent());
    }
}
