/*
 * Checks behaviours reached through ArgDispatcher, which differ by its first constructor argument
 * (17, 18, 28 or 0). These are counting the entries of a CompositionLocalMap, merging saved state
 * with live registries, saving a value that RestoreAction restores, and composing the action list.
 * A ValueSaver round trip is checked alongside. The keys helper folds a map into the list of its
 * entry keys in order, which the first test uses to show where added and replaced entries land.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ArgDispatcherTest {
    /**
     * An empty SaveContext, passed only because the save calls take one.
     */
    private static final SaveContext CONTEXT = new SaveContext() {
    };

    private static List keys(CompositionLocalMap map) {
        // fold threads the list through each entry in turn, so the result lists the keys in the
        // map's own order.
        return (List) map.fold(new ArrayList<>(), (keys, entry) -> {
            ((List) keys).add(((CompositionLocalEntry) entry).getKey());
            return keys;
        });
    }

    @Test
    public void addedEntriesReplaceTheirKeyAndTheCompositionLocalStaysLast() {
        CompositionLocalEntry a = () -> "a";
        CompositionLocalEntry b = () -> "b";
        CompositionLocal local = new CompositionLocal() {
        };
        // The CompositionLocal is keyed by ThemeDefaults.KEY and stays last, although b is added
        // after it.
        CompositionLocalMap map = MainDispatcher.MAIN.plus(a).plus(local).plus(b);
        assertEquals(Arrays.asList("a", "b", ThemeDefaults.KEY), keys(map));
        // Folding with ArgDispatcher(17) from 0 counts the three entries.
        assertEquals(3, map.fold(0, new ArgDispatcher(17, (byte) 0)));

        CompositionLocalEntry newA = () -> "a";
        // Adding an entry with an existing key drops the old one and places the new one after b,
        // still before the local's key.
        CompositionLocalMap replaced = map.plus(newA);
        assertEquals(Arrays.asList("b", "a", ThemeDefaults.KEY), keys(replaced));
        assertSame(newA, replaced.get("a"));
        assertSame(b, replaced.find(ThemeDefaults.KEY).find("a"));
    }

    @Test
    public void holderSavesTheLiveRegistriesAndDropsTheEmptyOnes() {
        Map saved = new HashMap();
        saved.put("gone", Collections.singletonMap("x", Collections.singletonList(1)));
        saved.put("emptied", Collections.singletonMap("y", Collections.singletonList(2)));
        MutableScatterMap registries = new MutableScatterMap();
        Map shown = Collections.singletonMap("z", Collections.singletonList(3));
        registries.set("shown", (SaveableRegistry) () -> shown);
        // emptied has a registry that now returns nothing, so its older saved value is dropped
        // too; gone has no registry and keeps its saved value.
        registries.set("emptied", (SaveableRegistry) Collections::emptyMap);
        Map result = (Map) new ArgDispatcher(18, (byte) 0).invoke(CONTEXT, new SavedStateHolder(saved, registries));
        assertEquals(2, result.size());
        assertEquals(shown, result.get("shown"));
        assertEquals(Collections.singletonMap("x", Collections.singletonList(1)), result.get("gone"));

        // With nothing saved and no registries, the result is null rather than an empty map.
        assertNull(new ArgDispatcher(18, (byte) 0).invoke(CONTEXT, new SavedStateHolder(new HashMap(), new MutableScatterMap())));
    }

    @Test
    public void savedValuesRestoreAsTheyWere() {
        TripleRecord shadow = new TripleRecord(0xff00ff0000000000L, PackedOffset.pack(3f, -4f), 2.5f);
        ValueSaver saver = ValueCodecs.unitAltSave29Restore1;
        TripleRecord restored = (TripleRecord) saver.restore(saver.save(CONTEXT, shadow));
        assertEquals(shadow.first, restored.first);
        assertEquals(shadow.second, restored.second);
        assertEquals(shadow.third, restored.third, 0f);

        PackedIntPair range = (PackedIntPair) new RestoreAction(0).invoke(
                new ArgDispatcher(28, (byte) 0).invoke(CONTEXT, new PackedIntPair(7L << 32 | 0xfffffffeL)));
        assertEquals(7L << 32 | 0xfffffffeL, range.packed);
    }

    @Test
    public void actionsEmitOneTextNodeEachWithTheLinkColorOnReDownload() {
        LayoutNode root = new LayoutNode();
        Composer composer = new Composer(root);
        // Providing LinkData under Keys.RE_DOWNLOAD is what gives the first text the link color;
        // the other texts keep the default.
        composer.locals = ComposeContext.EMPTY.plus(Keys.RE_DOWNLOAD, new LinkData(0xff0000ff00000000L));
        composer.compose(new ArgDispatcher(0), 1);
        // The actions are laid out as children of the root's first node, each a LayoutNode whose
        // measurePolicy carries its text and color.
        LayoutNode column = (LayoutNode) root.children().content[0];
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < column.children().size; i++) {
            texts.add(((ActionItems.Text) ((LayoutNode) column.children().content[i]).measurePolicy).text);
        }
        assertEquals(Arrays.asList("Re-download", "Check for updates", "Privacy policy"), texts);
        assertEquals(0xff0000ff00000000L, ((ActionItems.Text) ((LayoutNode) column.children().content[0]).measurePolicy).color);
        assertEquals(ColorFormat.defaultColor, ((ActionItems.Text) ((LayoutNode) column.children().content[1]).measurePolicy).color);
    }
}
