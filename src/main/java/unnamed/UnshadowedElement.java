/*
 * Stateless singleton modifier element that creates an UnshadowedNode; update changes nothing, and
 * equality and hash use identity, so only the same instance compares equal.
 */
package unnamed;

public final class UnshadowedElement extends ModifierNodeElement {

    public static final UnshadowedElement INSTANCE = new UnshadowedElement();

    @Override
    public final ModifierNode create() {
        return new UnshadowedNode();
    }

    @Override
    public final void update(final ModifierNode node) {

        final UnshadowedNode gn = (UnshadowedNode) node;
    }

    @Override
    public final boolean equals(final Object obj) {
        return (obj == this);
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(((Object) this));
    }
}
