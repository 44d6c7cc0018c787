/*
 * Drives DirectionalLayout through attach, updateParams, onStateChanged and onDirectionChanged,
 * and checks which layer source is attached and what the renderer holds. The main source is set
 * directly, while the alternate one comes from the host's locals under StateLocals.CURRENT. JUnit
 * builds a fresh instance for each test, so each test starts from this setup. Alternate mode swaps
 * the attached layer for the source from the locals, and a changed local or direction is passed on
 * when the matching callback runs.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DirectionalLayoutTest {
    final LayerSource main = new LayerSource(new LayerHandle());
    final LayerSource alternate = new LayerSource(new LayerHandle());
    final DirectionalLayout layout = new DirectionalLayout();
    final LayoutNode host = new LayoutNode();

    public DirectionalLayoutTest() {
        layout.mainSource = main;
        layout.orientation = Orientation.Horizontal;
        // The locals provide the alternate source that alternate mode switches to.
        host.locals = ComposeContext.EMPTY.plus(StateLocals.CURRENT, (LocalState) () -> alternate);
    }

    @Test
    public void attachingBuildsTheRendererFromTheMainSourceAndAttachesItsLayer() {
        host.layoutDirection = ReadingDirection.Rtl;
        layout.attach(host);
        assertTrue(main.layer.isAttached);
        assertSame(main.layer, layout.currentLayer);
        assertSame(main, layout.renderer.source);
        assertTrue(layout.renderer.isAttached);
        // Under a right-to-left host the renderer's isRtl flag is false; the last test shows it
        // true before the host turns right-to-left.
        assertFalse(layout.renderer.isRtl);
    }

    @Test
    public void switchingToAlternateModeSwapsTheLayerForTheLocalsSource() {
        layout.attach(host);
        // The sixth argument, true, turns on alternate mode, which detaches the main layer and
        // attaches the alternate one.
        layout.updateParams(main, null, null, Orientation.Vertical, null, true, false);
        assertFalse(main.layer.isAttached);
        assertTrue(alternate.layer.isAttached);
        assertSame(alternate, layout.renderer.source);
    }

    @Test
    public void aChangedLocalReplacesTheAlternateSource() {
        LayerSource other = new LayerSource(new LayerHandle());
        layout.attach(host);
        layout.updateParams(main, null, null, Orientation.Vertical, null, true, false);
        host.locals = ComposeContext.EMPTY.plus(StateLocals.CURRENT, (LocalState) () -> other);
        // onStateChanged rereads the locals, detaching the old alternate layer and attaching the
        // new one.
        layout.onStateChanged();
        assertFalse(alternate.layer.isAttached);
        assertTrue(other.layer.isAttached);
        assertSame(other, layout.renderer.source);
    }

    @Test
    public void aFlippedDirectionReachesTheRendererAndKeepsTheMainSource() {
        layout.attach(host);
        layout.updateParams(main, null, null, Orientation.Horizontal, null, true, false);
        assertTrue(layout.renderer.isRtl);
        host.layoutDirection = ReadingDirection.Rtl;
        // onDirectionChanged passes the new direction to the renderer without touching mainSource
        // or the renderer's alternate source.
        layout.onDirectionChanged();
        assertFalse(layout.renderer.isRtl);
        assertSame(main, layout.mainSource);
        assertSame(alternate, layout.renderer.source);
    }
}
