/*
 * Covers two AssetStore constructors. One takes an AssetManager, an executor and a Source that
 * receives results. The other takes a text style and a scale supplier, and keeps one laid-out
 * session until the reading direction or scale changes. The first test checks missing assets and
 * message delivery; the second checks when the session is reused or rebuilt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.AssetManager;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetStoreTest {

    @Test
    public void aMissingAssetGivesNullAndResultsReachTheSourceThroughTheExecutor() throws IOException {
        List<Object> heard = new ArrayList<>();
        Source source = new Source() {
            public void onCompressed() {
                heard.add("compressed");
            }

            public void onResult(int code, Serializable data) {
                heard.add(code + ":" + data);
            }
        };
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Runnable::run executes posted work on the calling thread, so postMessage has reached the
        // source before the next line.
        AssetStore store = new AssetStore(assets, Runnable::run, source, "base.apk", new File("profile"));
        assertSame(AssetConstants.VERSION_S, store.config);
        // A missing asset gives null instead of an exception.
        assertNull(store.openStream(assets, "dexopt/missing.prof"));
        store.postMessage(4, "done");
        // Only onResult was heard, so posting a message does not call onCompressed.
        assertEquals(List.of("4:done"), heard);
    }

    @Test
    public void theLaidOutTextIsKeptForTheSameDirectionAndRemadeResolvedForAnother() {
        float[] scale = {2f};
        // The scale is read through the supplier, so changing scale[0] later is visible to the
        // store.
        AssetStore store = new AssetStore(null, TypographyDefaults.bodyLarge, false, () -> scale[0], null, null);
        store.ensureEngine(ReadingDirection.Ltr);
        Object first = store.session;
        // Same direction and same scale, so the session object is reused.
        store.ensureEngine(ReadingDirection.Ltr);
        assertSame(first, store.session);
        store.ensureEngine(ReadingDirection.Rtl);
        assertEquals(ReadingDirection.Rtl, ((SessionState) store.session).style.textDirection);
        Object rtl = store.session;
        // A new scale makes the store build a new session, even though the direction is unchanged.
        scale[0] = 3f;
        store.ensureEngine(ReadingDirection.Rtl);
        assertNotSame(rtl, store.session);
    }
}
