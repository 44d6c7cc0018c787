/*
 * Tests how LayoutNode.setModifier reconciles modifier elements with their nodes. An element of
 * the same class keeps the existing node and updates it only when the elements are unequal, and a
 * different class replaces the node and detaches the old one. Further tests cover how the
 * observer, shape, shadow and unshadowed elements update their node.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModifierElementsTest {
    final LayoutNode node = new LayoutNode();

    @Test
    public void aNodeIsKeptForItsElementClassAndUpdatedOnlyByAnUnequalElement() {
        node.setModifier(new StrokeElement(1f, true));
        StrokeNode stroke = (StrokeNode) node.modifierNodes.get(0);
        assertTrue(stroke.isAttached);
        // The width is changed by hand so the test can see whether the next setModifier writes to
        // the node.
        stroke.width = 9f;
        node.setModifier(new StrokeElement(1f, true));
        // The new element equals the old one, so no update runs and the hand-set 9 stays.
        assertEquals(9f, stroke.width, 0f);
        node.setModifier(new StrokeElement(2f, false));
        // An unequal element of the same class updates the same node in place.
        assertSame(stroke, node.modifierNodes.get(0));
        assertEquals(2f, stroke.width, 0f);
        assertFalse(stroke.enabled);
        TextStyleKey weight = new TextStyleKey(2f);
        node.setModifier(new WeightElement(weight));
        // A different element class creates a new node and detaches the stroke node.
        assertFalse(stroke.isAttached);
        assertSame(weight, ((WeightNode) node.modifierNodes.get(0)).weight);
    }

    @Test
    public void observerUpdateMovesTheNodeFromThePreviousHandleToTheNewOne() {
        ObservationHandle first = new ObservationHandle();
        ObservationHandle second = new ObservationHandle();
        node.setModifier(new ObserverElement(first));
        ObserverNode observer = (ObserverNode) node.modifierNodes.get(0);
        assertTrue(first.observers.contains(observer));
        node.setModifier(new ObserverElement(second));
        // The update unregisters the node from the old handle before registering it with the new
        // one.
        assertFalse(first.observers.contains(observer));
        assertTrue(second.observers.contains(observer));
        assertSame(second, observer.handle);
    }

    @Test
    public void shapeUpdateResolvesTheStyleForTheLayoutDirectionOnlyWhenSomethingChanged() {
        TextStyle style = new TextStyle(14f, 20f, 0f, 400, null);
        node.layoutDirection = ReadingDirection.Rtl;
        node.setModifier(new ShapeModifierElement(style, 1, 3));
        ShapeModifierNode shape = (ShapeModifierNode) node.modifierNodes.get(0);
        // A width of -1 marks a node that has not yet been laid out.
        assertEquals(-1, shape.lastWidth);
        // An equal element must not invalidate the node.
        new ShapeModifierElement(style, 1, 3).update(shape);
        assertFalse(shape.invalidated);
        node.measurePending = false;
        new ShapeModifierElement(style, 2, 3).update(shape);
        assertEquals(2, shape.width);
        assertTrue(shape.invalidated);
        assertTrue(node.measurePending);
        // The resolved style takes its text direction from the node's Rtl layout direction.
        assertEquals(ReadingDirection.Rtl, shape.resolvedStyle.textDirection);
    }

    @Test
    public void shadowUpdatePushesItsValuesToTheLayerOfAnAttachedNode() {
        ShadowShape shape = (density, direction, scope) -> null;
        // Equality and hashCode must be value-based, because setModifier relies on equality to
        // skip updates.
        assertEquals(new ShadowGraphicsLayerElement(shape, false, 1L, 2L), new ShadowGraphicsLayerElement(shape, false, 1L, 2L));
        assertEquals(new ShadowGraphicsLayerElement(shape, false, 1L, 2L).hashCode(), new ShadowGraphicsLayerElement(shape, false, 1L, 2L).hashCode());
        // The node needs an owner, a measure and a placement before its inner coordinator has a
        // layer to check.
        node.owner = new OwnerScope();
        node.measurePolicy = ThemeDefaults.defaultAlignment;
        node.setModifier(new ShadowGraphicsLayerElement(shape, false, 1L, 2L));
        node.measure(Constraints.of(0, 10, 0, 10));
        node.state.measureDelegate.placeAt(0L, 0f, null);
        NodeLayer layer = node.state.innerCoordinator.layer;
        // The layer carries elevation 3 and the element's spot color 2.
        assertEquals(3f, layer.shadowElevation, 0f);
        assertEquals(2L, layer.spotColor);
        // Updating the attached node writes the new clip and spot color into the same layer
        // object.
        node.setModifier(new ShadowGraphicsLayerElement(shape, true, 1L, 5L));
        assertTrue(layer.clip);
        assertEquals(5L, layer.spotColor);
    }

    @Test
    public void unshadowedIsOneElementMakingAnUnshadowedNode() {
        // The element is a singleton, so the second setModifier sees an equal element and keeps
        // the node.
        node.setModifier(UnshadowedElement.INSTANCE);
        ModifierNode first = node.modifierNodes.get(0);
        node.setModifier(UnshadowedElement.INSTANCE);
        assertTrue(first instanceof UnshadowedNode);
        assertSame(first, node.modifierNodes.get(0));
    }
}
