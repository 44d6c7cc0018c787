/*
 * Modifier element that passes a TextStyleKey weight to a WeightNode. update overwrites the node's
 * weight every time, with no equality check and no invalidation.
 */
package unnamed;

public final class WeightElement extends ModifierNodeElement {
    public final TextStyleKey weight;

    public WeightElement(TextStyleKey textStyleKey) {
        this.weight = textStyleKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        WeightElement weightElement = obj instanceof WeightElement ? (WeightElement) obj : null;
        if (weightElement == null) {
            return false;
        }
        return this.weight.equals(weightElement.weight);
    }

    @Override
    public final ModifierNode create() {
        WeightNode node = new WeightNode();
        node.weight = this.weight;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((WeightNode) modifierNode).weight = this.weight;
    }

    @Override
    public final int hashCode() {
        // Hashes only the key's float value, while equals relies on the key's own equals.
        return Float.hashCode(this.weight.value);
    }
}
