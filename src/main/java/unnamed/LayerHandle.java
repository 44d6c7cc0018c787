package unnamed;

/** The node of a layer source, attached as a delegate of the node that uses the source. */
public class LayerHandle extends ModifierNode {
}
