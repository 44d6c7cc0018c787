/*
 * Detaches a completion node from its JobNode, whether the job holds it directly as its state or
 * inside a linked list of nodes. completeJob rereads the job state in a loop. It either swaps this
 * node out for EMPTY_ACTIVE by compare-and-swap, or marks this node's next link with a
 * ChildHandle. The job field must be set before getJob, getParent, completeJob or toString run.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobChildNode extends CoroutineNode implements Completable, Incomplete {

    /**
     * Null until assigned; getJob throws through throwUninitialized while it is unset.
     */
    public JobNode job;

    public abstract void invokeOnCancel(Throwable cause);

    @Override
    public final ListNode getList() {
        return null;
    }

    // Detaches this node from the job's state, or unlinks it from the list it belongs to.
    @Override
    public final void completeJob() {
        JobNode node = this.getJob();
        Object object;

        while (true) {
            object = node.getState();
            if(!(object instanceof JobChildNode)) {
                // Only an Incomplete state that has a list leads to unlinking; any other state
                // that is not a node returns at once.
                if(object instanceof Incomplete && ((Incomplete) object).getList() != null) {
                    while (true) {
                        Object next = this.getNext();
                        // A ChildHandle already in next means this node was marked removed, so the
                        // call returns without work.
                        if (next instanceof ChildHandle) {
                            return;
                        }

                        if (next == this) {
                            CoroutineNode p = (CoroutineNode) next;
                            return;
                        }

                        CoroutineNode p = (CoroutineNode) next;
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        long removedRefOffset = CoroutineNode.REMOVED_REF_OFFSET;
                        // Reuses the successor's cached ChildHandle, creating and storing one on
                        // first use.
                        ChildHandle handle = (ChildHandle) unsafe.getObjectVolatile(p, removedRefOffset);
                        if (handle == null) {
                            handle = new ChildHandle(p);
                            unsafe.putObjectVolatile(p, removedRefOffset, handle);
                        }

                        Unsafe nextUnsafe;
                        long nextOffset;
                        do {
                            nextUnsafe = UnsafeHolder.UNSAFE;
                            nextOffset = CoroutineNode.NEXT_OFFSET;
                            // Writing the handle into next is the removal mark, after which
                            // correctPrev repairs the successor's back link; if next changed
                            // instead, the loop rereads it.
                            if(nextUnsafe.compareAndSwapObject(this, nextOffset, next, handle)) {
                                p.correctPrev();
                                return;
                            }
                        } while (nextUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }

                return;
            }

            // A different node is the job's state, so there is nothing to detach.
            if (object != this) {
                break;
            }

            EmptyState empty = CoroutineLaunchers.EMPTY_ACTIVE;
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeHolder.UNSAFE;
                stateOffset = JobNode.STATE_OFFSET;
                if (unsafe.compareAndSwapObject(node, stateOffset, object, empty)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(node, stateOffset) == object);
        }
    }

    public abstract boolean isCancelling();

    @Override
    public final boolean isActive() {
        return true;
    }

    public ParentJob getParent() {
        return this.getJob();
    }

    public final JobNode getJob() {
        JobNode j = this.job;
        if(j == null) {
            CollectionUtils.throwUninitialized("job");
            throw null;
        }

        return j;
    }

    @Override
    public final String toString() {
        return new StringBuilder(this.getClass().getSimpleName()).append('@').append(ChannelFactory.hexAddress(this)).append("[job@").append(ChannelFactory.hexAddress(this.getJob())).append(']').toString();
    }
}
