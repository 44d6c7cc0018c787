/*
 * Runs one of three layout steps for a NodeOwner, chosen by kind. Kind 0 lays out the children of
 * the owner's node: it saves and resets each child's place order and alignment usage, lets the
 * measure result place the children, then compares new and saved orders to invalidate child order
 * and layer and to mark children that were left unplaced, and finally copies this pass's alignment
 * usage into previouslyUsed. Kind 1 runs the owner's layoutBlock on the outer coordinator, and any
 * other kind places the outer coordinator at the last position and z-index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutLambda extends LambdaBase implements Function0 {

    public final int kind;

    public final NodeOwner node;

    public LayoutLambda(NodeOwner owner, int value) {
        super(0);
        this.kind = value;
        this.node = owner;
    }

    @Override
    public final Object invoke() {

        int i = this.kind;

        final Unit unit = Unit.INSTANCE;

        NodeOwner or = this.node;

        switch (i) {
            case 0:
                NodeState state = or.state;

                LayoutNode parent = state.node;

                // Resets the owner's place-order counter before this pass places any child.
                state.nextPlaceOrder = 0;

                // Remember the previous place order of every child and reset the current one.
                NodeVector value = parent.children();

                Object[] array = value.content;

                int size = value.size;

                for (int i0 = 0; i0 < size; i0++) {

                    NodeOwner measurePassDelegate = (((LayoutNode) array[i0])).state.measureDelegate;

                    measurePassDelegate.previousPlaceOrder = measurePassDelegate.placeOrder;

                    // Integer.MAX_VALUE stands for not placed; a child still holding it after
                    // placeChildren is handled as unplaced in the comparison loop below.
                    measurePassDelegate.placeOrder = Integer.MAX_VALUE;

                    measurePassDelegate.placed = false;

                    // A child marked as used in the layout block starts this pass as NotUsed.
                    if (measurePassDelegate.usage == UsageState.InLayoutBlock) {
                        measurePassDelegate.usage = UsageState.NotUsed;
                    }
                }

                LayoutNode layoutNode3 = state.node;

                NodeVector vector3 = layoutNode3.children();

                Object[] array3 = vector3.content;

                int size3 = vector3.size;

                for (int i3 = 0; i3 < size3; i3++) {
                    PassFlags alignmentFlags = ((LayoutNode) array3[i3]).state.measureDelegate.alignmentFlags;

                    // Clearing used here means that after placement it reflects only this pass;
                    // the last loop copies it into previouslyUsed.
                    alignmentFlags.used = false;
                }

                // While placing for alignment, the flag is set on every child's inner coordinator
                // only for the duration of placeChildren and cleared right after, so the two loops
                // must stay paired around that call.
                if ((or.innerCoordinator().placingForAlignment)) {
                    NodeList nodes = (NodeList) layoutNode3.childList();
                    int size4 = (((NodeVector) nodes.vector)).size;
                    for (int i4 = 0; i4 < size4; i4++) {
                        ((LayoutNode) nodes.get(i4)).state.innerCoordinator.placingForAlignment = true;
                    }
                }

                or.innerCoordinator().measureResult().placeChildren();

                if ((or.innerCoordinator().placingForAlignment)) {
                    NodeList nodes = (NodeList) layoutNode3.childList();
                    int size2 = (((NodeVector) nodes.vector)).size;
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((LayoutNode) nodes.get(i2)).state.innerCoordinator.placingForAlignment = false;
                    }
                }

                NodeVector collection = layoutNode3.children();

                Object[] array4 = collection.content;

                int size5 = collection.size;

                for (int value2 = 0; value2 < size5; value2++) {
                    LayoutNode other = (((LayoutNode) array4[value2]));

                    NodeState state2 = other.state;

                    // Example: a child placed second last pass and first now has differing orders,
                    // so the parent's child order and layer are invalidated; an unchanged order
                    // triggers nothing.
                    if ((state2.measureDelegate.previousPlaceOrder != other.placeOrder())) {
                        layoutNode3.invalidateChildOrder();

                        layoutNode3.invalidateLayer();

                        if (other.placeOrder() == Integer.MAX_VALUE) {

                            // The child was not placed in this pass.
                            if (state2.inLookahead || (LayoutUtils.needsLookahead(other))) {
                                // Children in lookahead, or needing it, also get their lookahead
                                // delegate marked not placed before the measure delegate is.
                                NodePlaceable nodePlaceable = state2.lookaheadDelegate;
                                (nodePlaceable).markNotPlaced(false);
                            }
                            NodeOwner nodeOwner = state2.measureDelegate;

                            nodeOwner.markNotPlaced();
                        }
                    }

                }

                NodeVector collection2 = layoutNode3.children();

                Object[] array9 = collection2.content;

                int size9 = collection2.size;

                for (int value3 = 0; value3 < size9; value3++) {

                    PassFlags alignmentFlags = ((LayoutNode) array9[value3]).state.measureDelegate.alignmentFlags;

                    alignmentFlags.previouslyUsed = alignmentFlags.used;
                }

                return unit;

            case 1:
                NodeState nodeState = or.state;

                nodeState.outerCoordinator().runBlock(or.layoutBlock);

                return unit;

            default:
                final NodeState nodeState2 = or.state;

                // Use the delegate's placement scope, or the owner's when there is no delegate.
                final PlacementDelegate delegate = nodeState2.outerCoordinator().placementDelegate;

                final PlacementScope placementScope = (delegate != null)
                    ? delegate.placementScope
                    : ((OwnerScope) NodeCoordinatorUtils.requireOwner(nodeState2.node)).getPlacementScope();

                Function1 function1 = or.layerBlock;
                DrawCanvas canvas;

                // Both branches attach the coordinator to the scope and place it at lastPosition
                // plus its own offset with lastZIndex; they differ only in passing the layer block
                // or null.
                if ((function1 == null)) {

                    canvas = nodeState2.outerCoordinator();

                    long position = or.lastPosition;

                    float zIndex = or.lastZIndex;

                    placementScope.attach(canvas);

                    canvas.placeAt(OffsetUtils.add(position, canvas.offset), zIndex, null);

                } else {

                    canvas = nodeState2.outerCoordinator();

                    long c2 = or.lastPosition;

                    float float2 = or.lastZIndex;

                    placementScope.attach(canvas);

                    canvas.placeAt(OffsetUtils.add(c2, canvas.offset), float2, function1);
                }
                return unit;
        }
    }
}
