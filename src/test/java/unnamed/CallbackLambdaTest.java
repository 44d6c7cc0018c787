/*
 * Checks CallbackLambda, whose behaviour is picked by the integer kind passed to its constructor
 * beside the captured objects. Each test builds instances of one or a few kinds, calls invoke with
 * the argument that kind expects, and asserts on the collaborators it changed or the value it
 * returned. The Robolectric runner supplies working Android classes for the in-memory SQLite
 * database, Canvas, StaticLayout, views and the main looper. Tests that launch coroutines use an
 * unconfined dispatcher, so the launched work starts inside invoke and its effect can be asserted
 * straight after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import app.belsavio.data.db.Segment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallbackLambdaTest {

    @Test
    public void dragFollowsTheAxisAndItsDirection() {
        List<Object> events = new ArrayList<>();
        // Each event is recorded as a list of the emitted type and the packed offset bits, so the
        // final comparison is by value.
        Emitter emitter = (type, event) -> events.add(Arrays.asList(type, ((PackedOffset) event).bits));
        DragEvent drag = new DragEvent();
        drag.offset = PackedOffset.pack(3f, 4f);
        // Kind 1 keeps only the component along the subscribed axis, so the vertical subscription
        // turns (3, 4) into (0, 4).
        new CallbackLambda(emitter, 1, new Subscription("drag", Orientation.Vertical, null)).invoke(drag);
        // With reversed set, both components change sign, so the horizontal subscription turns (3,
        // 4) into (-3, -0f); the expected value is built with -0f, not 0f.
        drag.reversed = true;
        new CallbackLambda(emitter, 1, new Subscription("drag", Orientation.Horizontal, null)).invoke(drag);
        assertEquals(Arrays.asList(Arrays.asList(1, PackedOffset.pack(0f, 4f)), Arrays.asList(1, PackedOffset.pack(-3f, -0f))), events);
    }

    @Test
    public void segmentsAreInsertedThroughTheDaoAndTheLastOneGivesItsId() {
        // create(null) opens an in-memory database. The table is created by hand because the dao
        // is constructed without a database, and writes go through the connection passed to
        // invoke.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE segments (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sessionId INTEGER NOT NULL, "
                + "startMs INTEGER NOT NULL, endMs INTEGER NOT NULL, text TEXT NOT NULL)");
        SegmentDao dao = new SegmentDao(null);
        DbConnection connection = new DbConnection(db);
        ArrayList<Segment> copied = new ArrayList<>(Arrays.asList(new Segment(0L, 7L, 0L, 900L, "one"), null,
                new Segment(0L, 7L, 900L, 1500L, "two")));
        // Kind 3 inserts the list's segments in order; the null between them adds no row, as the
        // final query finds only three texts.
        new CallbackLambda(dao, 3, copied).invoke(connection);
        // Kind 4 inserts one segment and returns its row id; after two rows, AUTOINCREMENT gives
        // the third row id 3.
        assertEquals(3L, new CallbackLambda(dao, 4, new Segment(0L, 7L, 1500L, 2000L, "three")).invoke(connection));
        List<String> texts = new ArrayList<>();
        try (Cursor rows = db.rawQuery("SELECT text FROM segments ORDER BY id", null)) {
            while (rows.moveToNext()) {
                texts.add(rows.getString(0));
            }
        }
        assertEquals(Arrays.asList("one", "two", "three"), texts);
        db.close();
    }

    @Test
    public void chosenSourceIsStoredInTheSettings() {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // The scope owner launches on an unconfined dispatcher, so the stored value is readable
        // right after invoke without running a looper.
        ScopeOwner owner = new ScopeOwner(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), settings);
        // Kind 5 with the argument true writes the captured source into the recording config.
        new CallbackLambda(owner, 5, AudioSource.BLUETOOTH_HEADSET).invoke(true);
        assertEquals(AudioSource.BLUETOOTH_HEADSET, settings.getRecordingConfig().getValue().getSource());
    }

    @Test
    public void sessionIsClosedAfterTheActionUnlessTheConditionSaysNo() {
        AtomicInteger runs = new AtomicInteger();
        Thunk action = runs::incrementAndGet;
        SessionHandle kept = new SessionHandle(null);
        // Kind 10 runs the action, then closes the handle unless the captured condition returns
        // false; here it does, so the handle stays open.
        new CallbackLambda(action, 10, (Thunk) () -> false).invoke(kept);
        SessionHandle closed = new SessionHandle(null);
        // With a null condition the handle is closed after the action, and the action has now run
        // twice in total.
        new CallbackLambda(action, 10, null).invoke(closed);
        assertEquals(2, runs.get());
        assertFalse(kept.closed);
        assertTrue(closed.closed);
    }

    @Test
    public void listItemsAreDeclaredWithTheirKeysAndContent() {
        List<Entry> list = Arrays.asList(new Entry("first"), new Entry("second"));
        List<Object> shown = new ArrayList<>();
        Suspend2Function content = (item, composer) -> shown.add(item);
        Builder builder = new Builder();
        // Kind 2 reads the list through the state reference and adds one interval to the builder
        // that covers every element.
        new CallbackLambda((StateRef) () -> list, 2, content).invoke(builder);
        Builder.Interval interval = builder.intervals.get(0);
        assertEquals(2, interval.count);
        // The key function maps an index to its entry's key, so index 1 gives the second entry's
        // string.
        assertEquals("second", interval.key.invoke(1));
        ((Function4) interval.content.block).invoke(null, 1, null, 0);
        // Calling the interval's content with index 1 in the second argument passed exactly
        // element 1 to the captured content.
        assertEquals(Collections.singletonList(list.get(1)), shown);
    }

    @Test
    public void scaledSizeIsWrittenOnlyWhenItChanges() {
        // The state starts at a zero size, so the first scaled result is a change and gets
        // written.
        MutableState size = new MutableState(new PackedSize(0L));
        CallbackLambda scale = new CallbackLambda((StateRef) () -> 2f, 6, size);
        // Kind 6 multiplies both dimensions by the factor from the state reference: (10, 4) times
        // 2 gives (20, 8).
        scale.invoke(new PackedSize(PackedSize.pack(10f, 4f)));
        Object scaled = size.getValue();
        assertEquals(PackedSize.pack(20f, 8f), ((PackedSize) scaled).bits);
        // The same input again gives an equal result, so the state is not written and still holds
        // the earlier object.
        scale.invoke(new PackedSize(PackedSize.pack(10f, 4f)));
        assertSame(scaled, size.getValue());
    }

    @Test
    public void backgroundFillsTheShapeOutlineWithTheCurrentColor() {
        Path path = new Path();
        path.addRect(0f, 0f, 4f, 4f, Path.Direction.CW);
        OutlinePath outline = new OutlinePath(path);
        // Kind 7 stores its drawing in the scope's block instead of drawing at once; nothing
        // reaches a canvas until that block is run below.
        DrawScope scope = new DrawScope(new DensityInfo(1f, 1f), ReadingDirection.Ltr);
        new CallbackLambda(new PathShape(outline), 7, new ColorHolder(() -> new ColorFormat(0xff00ff0000000000L))).invoke(scope);
        List<Object> drawn = new ArrayList<>();
        // The canvas subclass records the path and paint color of each drawPath call instead of
        // drawing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path p, Paint paint) {
                drawn.add(p);
                drawn.add(paint.getColor());
            }
        };
        scope.block.invoke(new CanvasTarget(canvas));
        // The outline's own Path object is drawn, and the packed color comes out as the paint's
        // ARGB int.
        assertEquals(Arrays.asList(path, 0xff00ff00), drawn);
    }

    @Test
    public void linkStyleMergesTheStylesOfItsInteractions() {
        // Each style sets only a color or a background and leaves the other at
        // ColorFormat.defaultColor, so the merged result shows which interaction supplied each
        // attribute.
        Style base = style(1L << 32, ColorFormat.defaultColor);
        Style focused = style(2L << 32, ColorFormat.defaultColor);
        Style hovered = style(3L << 32, ColorFormat.defaultColor);
        Style pressed = style(ColorFormat.defaultColor, 4L << 32);
        Item link = new Item(0);
        link.value = new Snapshot(new Mark(base, focused, hovered, pressed));
        StyleScope scope = new StyleScope(new StyleApplier(new RefBox(), null, null));
        // Kind 11 with flags 1 | 4 merges the link's interaction styles. The result carries
        // focused's color and pressed's background, because pressed's default color does not
        // override focused's. Hovered's color does not appear.
        new CallbackLambda(link, 11, new LinkHolder(new Ident(1 | 4))).invoke(scope);
        // The applied style covers the link item itself and refers to the scope's base element.
        assertSame(link, scope.style.range);
        assertEquals(2L << 32, scope.style.style.color);
        assertEquals(4L << 32, scope.style.style.background);
        assertSame(scope.base, scope.style.ref.element);
    }

    /**
     * Builds a Style whose color and background come from the arguments; every other field is
     * fixed.
     */
    private static Style style(long color, long background) {
        return new Style(color, 0L, null, null, null, null, null, 0L, null, null, null, background, null, null, 2 | 0x80);
    }

    @Test
    public void linkShapeCoversOnlyTheShownPartOfItsText() {
        // The text is 12 characters long, so the link range 8..40 reaches past its end.
        TextContent text = new TextContent("see the link", null);
        StaticLayout platform = StaticLayout.Builder.obtain(text.key, 0, text.key.length(), new TextPaint(), 1000).build();
        MutableState layout = new MutableState(new TextLayout(new LayoutInput(text), platform));
        Item link = new Item(0);
        link.start = 8;
        link.end = 40;
        NodeLayer layer = new NodeLayer();
        // Kind 12 gives the layer a path shape for the visible part of the link and turns clipping
        // on.
        new CallbackLambda(new Table(text, layout), 12, link).invoke(layer);
        assertTrue(layer.shape instanceof PathShape);
        assertTrue(layer.clip);

        NodeLayer other = new NodeLayer();
        // A table whose text differs from the layout's input text yields no shape.
        new CallbackLambda(new Table(new TextContent("another text", null), layout), 12, link).invoke(other);
        assertNull(other.shape);
        // With start at 12, equal to the text length, no part of the link is shown and the layer's
        // shape stays null.
        link.start = 12;
        new CallbackLambda(new Table(text, layout), 12, link).invoke(other);
        assertNull(other.shape);
    }

    /**
     * A placeable that only records the position it was last placed at; -1 marks one that was
     * never placed.
     */
    static final class Spot extends NodePlaceable {
        long position = -1L;

        @Override
        public void placeAt(long position, float zIndex, Function1 layerBlock) {
            this.position = position;
        }
    }

    @Test
    public void entriesArePlacedAtTheirOffsetsAndAMissingOneAtZero() {
        Spot fixed = new Spot();
        Spot missing = new Spot();
        Spot computed = new Spot();
        List parsed = Collections.singletonList(new KeyedEntry(fixed, new OffsetUtils(OffsetUtils.pack(1, 2))));
        List matches = Arrays.asList(new KeyedEntry(missing, null),
                new KeyedEntry(computed, (Thunk) () -> new OffsetUtils(OffsetUtils.pack(5, 6))));
        // Kind 13 places each keyed entry at its offset. A stored offset is used as given, a thunk
        // is called to get one, and a null offset places the entry at zero.
        new CallbackLambda(parsed, 13, matches).invoke(new PlacementScope());
        assertEquals(OffsetUtils.pack(1, 2), fixed.position);
        assertEquals(0L, missing.position);
        assertEquals(OffsetUtils.pack(5, 6), computed.position);
    }

    @Test
    public void effectsAddWhatTheyHold() {
        Animator parent = new Animator();
        AnimationEntry entry = new AnimationEntry();
        Animator child = new Animator();
        // Kind 15 adds the entry to the parent's animations and returns an ActionHandler; kind 17
        // adds the animator to the parent's children.
        assertTrue(new CallbackLambda(parent, 15, entry).invoke(new Event()) instanceof ActionHandler);
        new CallbackLambda(parent, 17, child).invoke(new Event());
        assertEquals(Collections.singletonList(entry), parent.animations);
        assertEquals(Collections.singletonList(child), parent.children);

        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(host.getContext());
        // Kind 21 adds the captured view to the host, which becomes its parent.
        new CallbackLambda(new ViewAttacher(host), 21, view).invoke(new Event());
        assertSame(host, view.getParent());
    }

    @Test
    public void workIsRunAtOnceOnTheSameThreadAndLaunchedFromAnother() throws Exception {
        WorkHandleImpl handle = new WorkHandleImpl();
        TaskScope scope = TaskScope.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // Kind 16 installs a handler on the work handle. The handler runs work directly on the
        // invoking thread and launches it on the scope from other threads.
        new CallbackLambda(handle, 16, scope).invoke(new Event());
        AtomicInteger runs = new AtomicInteger();
        Thunk work = runs::incrementAndGet;
        handle.handler.block.invoke(work);
        assertEquals(1, runs.get());
        // From a second thread the work is launched on the unconfined scope, so it runs on that
        // thread before join returns.
        Thread other = new Thread(() -> handle.handler.block.invoke(work));
        other.start();
        other.join();
        assertEquals(2, runs.get());
    }

    @Test
    public void pendingDeltaIsHandedOnOnceAndCleared() {
        DeltaAccumulator accumulator = new DeltaAccumulator();
        // A pending delta of 3.5 is waiting before the first frame.
        accumulator.pending = 3.5f;
        List<Object> deltas = new ArrayList<>();
        CallbackLambda frame = new CallbackLambda(accumulator, 20, (Function1) delta -> deltas.add(delta));
        // Kind 20 hands the pending delta to the callback on each frame and then resets it, so the
        // second frame passes 0.
        frame.invoke(16L);
        frame.invoke(32L);
        assertEquals(Arrays.asList(3.5f, 0f), deltas);
        assertEquals(0f, accumulator.pending, 0f);
    }

    @Test
    public void animatorStepsOnTheDisplayFramesUntilItsTweenEnds() {
        Animator animator = new Animator();
        animator.totalDuration = 1000L;
        animator.current = new Tween(50_000_000L);
        TaskScope scope = TaskScope.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // Kind 14 returns an EffectResult and starts stepping the animator on display frames.
        assertTrue(new CallbackLambda(scope, 14, animator).invoke(new Event()) instanceof EffectResult);
        // Idling the main looper for one second runs the frame callbacks until the tween ends,
        // leaving no current tween and the play time at the total duration.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(animator.current);
        assertEquals(1000L, animator.playTime);
    }
}
