package unnamed;

/** Creates the node a composition emits. */
public interface Wiring {
    LayoutNode create();

    /** Root nodes and the nodes under them are made alike. */
    Wiring ROOT = DefaultValues.nodeFactory;
    Wiring DEFAULT = DefaultValues.nodeFactory;
}
