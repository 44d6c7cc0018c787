package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the layout tree. Its modifier becomes a list of modifier nodes: a node is kept while an
 * element of the same class stands at its place, and updated when that element changed. The
 * measure modifiers among them wrap the inner coordinator, which runs the measure policy.
 */
public final class LayoutNode implements Measurable {
    public LayoutNode parent;
    public OwnerScope owner;
    final NodeVector children = new NodeVector();
    public final NodeState state = new NodeState(this);
    public MeasurePolicy measurePolicy;
    public ComposeContext locals = ComposeContext.EMPTY;
    public int compositeKeyHash;
    public ModifierChain modifier = ModifierCompanion.INSTANCE;
    public ReadingDirection layoutDirection = ReadingDirection.Ltr;
    final ArrayList<ModifierNodeElement> elements = new ArrayList<>();
    public final ArrayList<ModifierNode> modifierNodes = new ArrayList<>();
    public boolean childOrderInvalid, layerInvalid, measurePending;

    public NodeVector children() {
        return children;
    }

    public List childList() {
        return new NodeList(children);
    }

    public int placeOrder() {
        return state.measureDelegate.placeOrder;
    }

    public void invalidateChildOrder() {
        childOrderInvalid = true;
    }

    public void invalidateLayer() {
        layerInvalid = true;
    }

    public void invalidateMeasurement() {
        measurePending = true;
    }

    void insertChild(int index, LayoutNode child) {
        child.parent = this;
        children.add(index, child);
        invalidateMeasurement();
    }

    void removeChild(LayoutNode child) {
        children.remove(child);
        child.parent = null;
        invalidateMeasurement();
    }

    @Override
    public NodePlaceable measure(long constraints) {
        return state.measureDelegate.measure(constraints);
    }

    /** The weight its modifier gives it in a row or column, 0 for none. */
    float weight() {
        for (ModifierNode node : modifierNodes) {
            if (node instanceof WeightNode) {
                return ((WeightNode) node).weight.value;
            }
        }
        return 0f;
    }

    void setLocals(ComposeContext locals) {
        this.locals = locals;
        for (ModifierNode node : modifierNodes) {
            if (node instanceof ChangeObserver) {
                ((ChangeObserver) node).onStateChanged();
            }
        }
    }

    void setModifier(ModifierChain modifier) {
        this.modifier = modifier;
        ArrayList<ModifierNodeElement> next = new ArrayList<>();
        modifier.collect(next);
        ArrayList<ModifierNode> nodes = new ArrayList<>();
        for (int i = 0; i < next.size(); i++) {
            ModifierNodeElement element = next.get(i);
            ModifierNode node;
            if (i < elements.size() && elements.get(i).getClass() == element.getClass()) {
                node = modifierNodes.get(i);
                if (!elements.get(i).equals(element)) {
                    element.update(node);
                    if (node.isFixed()) {
                        CoroutineUtils.invalidate(node);
                    }
                }
            } else {
                node = element.create();
            }
            nodes.add(node);
        }
        for (ModifierNode old : modifierNodes) {
            if (!nodes.contains(old)) {
                old.detach();
            }
        }
        elements.clear();
        elements.addAll(next);
        modifierNodes.clear();
        modifierNodes.addAll(nodes);
        // Each node works on the coordinator below it; a measure modifier adds its own on top.
        DrawCanvas below = state.innerCoordinator;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            ModifierNode node = nodes.get(i);
            node.coordinator = below;
            if (node instanceof MeasureModifier) {
                below = new DrawCanvas(this, (MeasureModifier) node, below);
            }
        }
        state.outer = below;
        for (ModifierNode node : nodes) {
            if (!node.isAttached) {
                node.attach(this);
            }
        }
        invalidateMeasurement();
    }
}
