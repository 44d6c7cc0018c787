/*
 * Implements one-argument callbacks whose behaviour is chosen by kind. The fields first and second
 * hold the values captured for that branch, and the call argument supplies the rest. Branches
 * cover state updates, drag emission, lazy-list item registration, batch and single inserts into
 * the segments table, drawing, style merging, clip shapes, placement, and effect setup that
 * returns a handler object. Some branches create further instances of this class: kind 7 builds a
 * kind 8 callback to paint an outline, and kind 16 builds a kind 19 callback that runs an action
 * either on the captured thread or through a scope.
 */
package unnamed;

import android.view.View;

import app.belsavio.data.db.Segment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;

// Java-style lambda for callbacks
public final class CallbackLambda implements Function1 {
    /**
     * Primary captured value; its type depends on kind.
     */
    public final Object first;
    /**
     * Selects the branch in invoke; values 0 to 20 pick a case and any other value takes the
     * default view-attach branch.
     */
    public final int kind;
    public final Object second;

    /**
     * Captures two values in first and second for the branch chosen by kind.
     */
    public CallbackLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }


    public CallbackLambda(Object receiver, Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                Holder holder = (Holder) first;
                Value codec = (Value) second;
                Value window = (Value) obj;
                // Stores the pair of the captured codec and the incoming window as the holder's
                // new state value.
                ValuePair val = new ValuePair(codec, window);
                holder.state.setValue(val);
                return unit;
            }

            case 1: {
                Emitter emitter = (Emitter) first;
                Subscription subscription = (Subscription) second;
                DragEvent dragEvent = (DragEvent) obj;
                // A reversed drag flips the sign of the emitted direction.
                float direction = dragEvent.reversed ? -1.0f : 1.0f;
                long offset = dragEvent.offset;
                // The offset is clamped with axis selector 1 for horizontal and 2 otherwise, then
                // packed with the direction and emitted under code 1.
                if (subscription.orientation == Orientation.Horizontal) {
                    offset = PackedOffset.clamp(offset, 0.0f, 1);
                } else {
                    offset = PackedOffset.clamp(offset, 0.0f, 2);
                }
                emitter.emit(1, PackedOffset.of(direction, offset));
                return unit;
            }

            case 2: {
                StateRef items = (StateRef) first;
                Suspend2Function content = (Suspend2Function) second;
                Builder builder = (Builder) obj;
                builder.getClass();
                // Reads the list from state when the callback runs, so the registered items
                // reflect its current value.
                List list = (List) items.getValue();
                MappingFunction mappingFunction = new MappingFunction(2);
                int size = list.size();

                KeyMapper keyMapper = new KeyMapper(mappingFunction, 4, list);
                ItemFactory itemFactory = new ItemFactory(1, list);
                ItemContent itemContent = new ItemContent(list, content);
                ContentBlock contentBlock = new ContentBlock(802480018, itemContent, true);
                // Registers size items in one call; the key mapper, factory and content all
                // capture the same list, so index i refers to the same element in each.
                builder.items(size, keyMapper, itemFactory, contentBlock);
                return unit;
            }

            case 3: {
                SegmentDao dao = (SegmentDao) first;
                ArrayList items = (ArrayList) second;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                DataInsertAdapter inserter = dao.inserter;
                // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new rowid; INSERT OR
                // ABORT makes a constraint failure throw, which stops the loop.
                DbStatement statement = connection.prepare("INSERT OR ABORT INTO `segments` (`id`,`sessionId`,`startMs`,`endMs`,`text`) VALUES (nullif(?, 0),?,?,?,?)");
                try {
                    for (Object item : items) {
                        // Null items are skipped; each other item is bound, stepped and reset so
                        // the one prepared statement can be reused.
                        if (item != null) {
                            inserter.bind(statement, item);
                            statement.step();
                            statement.reset();
                        }
                    }
                } catch (Throwable th) {
                    // On failure the statement is closed with the throwable, which is then
                    // rethrown; the success path closes it with null.
                    try {
                        throw th;
                    } finally {
                        Closeables.closeFinally(statement, th);
                    }
                }
                Closeables.closeFinally(statement, null);
                return unit;
            }

            case 4: {
                SegmentDao dao = (SegmentDao) first;
                Segment segment = (Segment) second;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // Inserts one segment and returns the inserter's result.
                return dao.inserter.insert(connection, segment);
            }

            case 5: {
                ScopeOwner owner = (ScopeOwner) first;
                AudioSource source = (AudioSource) second;
                ((Boolean) obj).getClass();
                // The boolean argument is only null-checked; the event block is launched in the
                // owner's scope.
                CoroutineLaunchers.launch(Closeables.scope(owner), null, null, new Events(owner, source, null, 7), 3);
                return unit;
            }

            case 6: {
                StateRef box = (StateRef) first;
                MutableState mutableState = (MutableState) second;
                PackedSize packedSize = (PackedSize) obj;
                // Scales both components of the packed size by the current factor, x from the high
                // 32 bits and y from the low; a size of (100, 50) with factor 2 becomes (200,
                // 100).
                float f = ((Number) box.getValue()).floatValue();
                float x = Float.intBitsToFloat((int) (packedSize.bits >> 32)) * f;
                float y = Float.intBitsToFloat((int) (packedSize.bits & 0xffffffffL)) * f;
                // Writes state only when a component changed, so an equal size causes no state
                // write.
                if (Float.intBitsToFloat((int) (((PackedSize) mutableState.getValue()).bits >> 32)) != x
                        || Float.intBitsToFloat((int) (((PackedSize) mutableState.getValue()).bits & 0xffffffffL)) != y) {
                    long bitsX = Float.floatToRawIntBits(x);
                    long size = Float.floatToRawIntBits(y) & 0xffffffffL | bitsX << 32;
                    mutableState.setValue(new PackedSize(size));
                }
                return unit;
            }

            case 7: {
                ShadowShape node = (ShadowShape) first;
                ColorHolder colorHolder = (ColorHolder) second;
                DrawScope background = (DrawScope) obj;
                // Builds the outline from the draw context's density and layout direction, then
                // draws it in a layer through a kind 8 callback.
                OutlinePath key = node.outline(background.drawContext.density(), background.drawContext.getLayoutDirection(), background);
                CallbackLambda callback = new CallbackLambda(key, 8, colorHolder);
                return background.drawLayer(new LayerCallback(6, callback));
            }

            case 8: {
                OutlinePath outline = (OutlinePath) first;
                ColorHolder colorHolder = (ColorHolder) second;
                // Reads the color at paint time, so the latest value in colorRef is used.
                Painter.paint((CanvasTarget) obj, outline, ((ColorFormat) colorHolder.colorRef.get()).value);
                return unit;
            }

            case 9: {
                MutableState state = (MutableState) first;
                StateHolder holder = (StateHolder) second;
                Event event = (Event) obj;
                return new ActionHandler(state, 4, holder);
            }

            case 10: {
                Thunk action = (Thunk) first;
                Thunk condition = (Thunk) second;
                SessionHandle session = (SessionHandle) obj;
                // The action always runs; the session closes only when no condition was captured
                // or the condition returns true.
                action.compute();
                if (condition == null || ((Boolean) condition.compute()).booleanValue()) {
                    session.close();
                }
                return unit;
            }

            case 11: {
                Item item = (Item) first;
                Ident ident = ((LinkHolder) second).ident;
                StyleScope scope = (StyleScope) obj;
                // Builds the style in layers: base, then focused when flag bit 1 is set, hovered
                // when bit 2 is set, and pressed when bit 4 is set; each layer is merged onto the
                // chain built so far when that chain exists.
                Snapshot mark = (Snapshot) item.value;
                Mark current = mark.current();
                Style base = current != null ? current.base : null;
                Mark focusedMark;
                Style focused;
                // With flags 5, bits 1 and 4 are set, so the focused and pressed styles are read
                // and hovered stays null.
                if ((ident.flags() & 1) != 0 && (focusedMark = mark.current()) != null) {
                    focused = focusedMark.focused;
                } else {
                    focused = null;
                }
                if (base != null) {
                    focused = base.merge(focused);
                }
                Mark hoveredMark;
                Style hovered;
                if ((ident.flags() & 2) != 0 && (hoveredMark = mark.current()) != null) {
                    hovered = hoveredMark.hovered;
                } else {
                    hovered = null;
                }
                if (focused != null) {
                    hovered = focused.merge(hovered);
                }
                Style pressed = null;
                if ((ident.flags() & 4) != 0) {
                    Mark pressedMark = mark.current();
                    if (pressedMark != null) {
                        pressed = pressedMark.pressed;
                    }
                }
                Style style = hovered != null ? hovered.merge(pressed) : pressed;
                RefBox ref = new RefBox();
                StyleApplier applier = new StyleApplier(ref, item, style);
                // Chains the applier after the scope's base modifier and stores the result as the
                // scope style.
                scope.style = scope.base.then(applier);
                return unit;
            }

            case 12: {
                Table text = (Table) first;
                Item item = (Item) second;
                NodeLayer shapeScope = (NodeLayer) obj;
                TextContent actualCursor = text.content;
                StateRef textLayout = text.layout;
                TextLayout layoutValue = (TextLayout) textLayout.getValue();
                LayoutInput ref;
                TextContent checkCursor;
                if (layoutValue != null && (ref = layoutValue.input) != null) {
                    checkCursor = ref.text;
                } else {
                    checkCursor = null;
                }
                OutlinePath selection = null;
                // The clip is built only when the layout was produced from the current content, so
                // a layout for older text leaves the shape unchanged.
                if (CollectionUtils.areEqual(actualCursor, checkCursor)) {
                    TextLayout layout = (TextLayout) textLayout.getValue();
                    if (layout != null) {
                        LineLayout text2 = layout.lines;
                        Item pair = Table.rangeFor(item, layout);
                        if (pair != null) {
                            int rangeEnd = pair.end;
                            int rangeStart = pair.start;
                            selection = layout.pathFor(rangeStart, rangeEnd);
                            Rect startPos = layout.boxAt(rangeStart);
                            int lastIndex = rangeEnd - 1;
                            Rect endPos = layout.boxAt(lastIndex);
                            // A range on one line starts at the smaller left edge of its first and
                            // last boxes; a range spanning lines starts at 0.
                            float left = text2.lineOf(rangeStart) == text2.lineOf(lastIndex) ? Math.min(endPos.left, startPos.left) : 0.0f;
                            float top = startPos.top;
                            // XOR with 0x8000000080000000 flips the sign bit of both packed
                            // floats, so the path moves by (-left, -top); left 12 and top 30 move
                            // it by (-12, -30), which puts its corner at the origin.
                            selection.translate(((long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                        }
                    }
                }
                PathShape shape = null;
                if (selection != null) {
                    shape = new PathShape(selection);
                }
                // Shape and clipping are set only when a path was built.
                if (shape != null) {
                    shapeScope.setShape(shape);
                    shapeScope.setClip(true);
                }
                return unit;
            }

            case 13: {
                List parsedResult = (List) first;
                List matches = (List) second;
                PlacementScope state = (PlacementScope) obj;
                // Null lists are skipped; entries in the first list carry fixed offsets.
                if (parsedResult != null) {
                    int size = parsedResult.size();
                    for (int index = 0; index < size; index++) {
                        KeyedEntry pair = (KeyedEntry) parsedResult.get(index);
                        PlacementScope.place(state, (NodePlaceable) pair.key, ((OffsetUtils) pair.value).value);
                    }
                }
                if (matches != null) {
                    int size2 = matches.size();
                    for (int index = 0; index < size2; index++) {
                        KeyedEntry pair2 = (KeyedEntry) matches.get(index);
                        NodePlaceable key = (NodePlaceable) pair2.key;
                        Thunk value = (Thunk) pair2.value;
                        // A null offset provider places the child at offset 0L.
                        PlacementScope.place(state, key, value != null ? ((OffsetUtils) value.compute()).value : 0L);
                    }
                }
                return unit;
            }

            case 14: {
                TaskScope scope = (TaskScope) first;
                Animator animator = (Animator) second;
                Event event = (Event) obj;
                Task task = new Task(animator, null);
                // CoroutineStart.UNDISPATCHED starts the task running in the current call, before
                // the effect result is returned.
                CoroutineLaunchers.launch(scope, null, CoroutineStart.UNDISPATCHED, task, 1);
                return new EffectResult(3);
            }

            case 15: {
                Animator animator = (Animator) first;
                AnimationEntry entry = (AnimationEntry) second;
                Event event = (Event) obj;
                // Registers the entry, then returns the handler built from the same animator and
                // entry.
                animator.animations.add(entry);
                return new ActionHandler(animator, 8, entry);
            }

            case 16: {
                WorkHandle handle = (WorkHandle) first;
                TaskScope coroutineScope = (TaskScope) second;
                Event event = (Event) obj;
                // Captures the calling thread so the completion callback can run its action
                // directly when it is invoked on that same thread.
                Thread thread = Thread.currentThread();
                CompletionHandler handler = new CompletionHandler(new CallbackLambda(thread, 19, coroutineScope));
                ((WorkHandleImpl) handle).onCompletion(handler);
                return new DisposeAction(13, handle);
            }

            case 17: {
                Animator parent = (Animator) first;
                Animator child = (Animator) second;
                Event event = (Event) obj;
                parent.children.add(child);
                return new ActionHandler(parent, 6, child);
            }

            case 18: {
                Animator animator = (Animator) first;
                DeferredAnimation animation = (DeferredAnimation) second;
                Event event = (Event) obj;
                return new ActionHandler(animator, 7, animation);
            }

            case 19: {
                TaskScope coroutineScope = (TaskScope) second;
                Thunk action = (Thunk) obj;
                // On the captured thread the action runs at once; on any other thread it is
                // launched in the scope.
                if (first == Thread.currentThread()) {
                    action.compute();
                    return unit;
                }
                CoroutineLaunchers.launch(coroutineScope, null, null, new ActionTask(action, null, 8), 3);
                return unit;
            }

            case 20: {
                DeltaAccumulator timer = (DeltaAccumulator) first;
                Function1 callback = (Function1) second;
                ((Long) obj).getClass();
                // The Long argument is only null-checked; the pending delta is cleared before the
                // callback runs, so each accumulated amount is delivered once.
                float delta = timer.pending;
                timer.pending = 0.0f;
                callback.invoke(delta);
                return unit;
            }

            default: {
                ViewAttacher attacher = (ViewAttacher) first;
                View view = (View) second;
                Event event = (Event) obj;
                // Attaches the view at once and returns a handler holding the attacher and the
                // view.
                attacher.attach(view);
                return new ActionHandler(attacher, 9, view);
            }
        }
    }
}
