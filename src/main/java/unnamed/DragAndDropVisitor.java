/*
 * Visits drag-and-drop nodes or drag events during a tree traversal and tells the traversal how to
 * go on. Mode 0, set by the three-argument constructor, skips the subtree of each detached node
 * and clears selfReference on attached ones, logging an error when it was still set. Mode 1 stops
 * the whole traversal at the first consumed event and sets the shared DragState value to false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DragAndDropVisitor extends LambdaBase implements Function1 {

    public final int mode;

    public final DragState state;

    public DragAndDropVisitor(final DragSession session, final DragAndDropNode target, final DragState dragState) {

        super(1);

        this.mode = 0;

        this.state = dragState;
    }

    public DragAndDropVisitor(final DragState dragState) {

        super(1);

        this.mode = 1;

        this.state = dragState;
    }

    @Override
    public final Object invoke(final Object o) {

        // Unless a case below changes it, the traversal continues into children.
        TraversalResult result = TraversalResult.ContinueTraversal;

        if (mode == 0) {

            final DragAndDropNode node = (DragAndDropNode) o;
            if (!(node.isAttached)) {
                result = TraversalResult.SkipSubtreeAndContinueTraversal;
            } else {
                if ((node.selfReference) != null) {
                    LogUtils.error("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.selfReference = null;

                state.value = state.value;
            }
        }

        else {
            final DragEvent dragEvent = (DragEvent) o;
            if (dragEvent.consumed) {
                state.value = false;
                result = TraversalResult.CancelTraversal;
            }
        }
        return result;
    }
}
