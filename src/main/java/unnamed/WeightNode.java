/*
 * A ModifierNode holding a mutable layout weight, which stays null until it is set.
 */
package unnamed;

public final class WeightNode extends ModifierNode {
    public TextStyleKey weight;
}
