package unnamed;

/** A drop target of a drag and drop session. */
public final class DragAndDropNode extends ModifierNode {
    public DragAndDropNode selfReference;
}
