package unnamed;

import kotlin.jvm.functions.Function1;

/** Places measured children at positions relative to their parent. */
public final class PlacementScope {
    /** The coordinator placed last through this scope. */
    public DrawCanvas coordinator;

    public void attach(DrawCanvas coordinator) {
        this.coordinator = coordinator;
    }

    public void place(NodePlaceable placeable, int x, int y, Function1 layerBlock) {
        placeable.placeAt(OffsetUtils.pack(x, y), 0f, layerBlock);
    }

    /** Places placeable in scope at position, an offset packed as in OffsetUtils. */
    public static void place(PlacementScope scope, NodePlaceable placeable, long position) {
        placeable.placeAt(position, 0f, null);
    }
}
