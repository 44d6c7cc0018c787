/*
 * Runs one of four deferred actions as a Kotlin no-argument function that returns Unit, with type
 * choosing the branch. When immediate is false, each branch does its own work: launching a
 * BackgroundTask on the payload's scope, registering an item and launching its update, or calling
 * a wrapped function. The payload is cast inside each branch, so it must match the type given at
 * construction or invoke throws ClassCastException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * type selects what payload is. 0 is a ScopeOwner, 1 is a TrackedItem, 2 is a Function0, and any
 * other value is a ScopeOwner too. When immediate is set, the action only raises state to true and
 * does none of the work.
 */
public final class ActionRunnable implements Function0 {
    public final int type;
    public final Object payload;
    public final MutableState state;
    public final boolean immediate;

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0: {
                ScopeOwner chat = (ScopeOwner)this.payload;
                if (this.immediate) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    // The payload gives both the scope, through Closeables.scope, and the task's
                    // subject, and the task is built in RECORD_ONLY mode.
                    CoroutineLaunchers.launch(Closeables.scope(chat), null, null, new BackgroundTask(chat, RecordMode.RECORD_ONLY, null, 19), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TrackedItem trackedItem = (TrackedItem)this.payload;
                if (this.immediate) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    ItemHolder itemHolder = trackedItem.holder;
                    long id = trackedItem.id;
                    ObservableState items = itemHolder.items;
                    // Work happens only for the PRO tier and only for an id not yet in the map. A
                    // lower tier or a repeated id returns Unit with no change and no launch.
                    if (((PlanTier) itemHolder.checker.config.tier.getValue()) == PlanTier.PRO && !((Map) items.getValue()).containsKey(id)) {
                        // Copy-and-swap loop: a new map is built from the current snapshot and
                        // installed only if items still holds that snapshot, so a concurrent
                        // writer makes this pass retry instead of being lost. An empty map becomes
                        // a one-entry singleton map, while a LinkedHashMap copy keeps the existing
                        // order and appends id with 0.0.
                        while (true) {
                            Object value = items.getValue();
                            Map map = (Map) value;
                            Map map2;
                            Float value2 = 0.0f;
                            if (map.isEmpty()) {
                                map2 = Collections.singletonMap(id, value2);
                            } else {
                                AbstractMap linkedHashMap = new LinkedHashMap(map);
                                linkedHashMap.put(id, value2);
                                map2 = linkedHashMap;
                            }
                            if (items.compareAndSet(value, map2)) {
                                break;
                            }
                        }
                        // The update is launched only after the id's 0.0 entry is in place.
                        CoroutineLaunchers.launch(itemHolder.scope, null, null, new ItemUpdateBlock(itemHolder, id, null, 1), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 runnable = (Function0)this.payload;
                if (this.immediate) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    runnable.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                ScopeOwner connector = (ScopeOwner)this.payload;
                if (this.immediate) {
                    // Unlike the other branches, this one sets state through ChannelFactory.set
                    // rather than setValue.
                    ChannelFactory.set(this.state, true);
                } else {
                    CoroutineLaunchers.launch(Closeables.scope(connector), null, null, new BackgroundTask(connector, RecordMode.RECORD_ONLY, null, 6), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order differs from field order: immediate and payload come first, and type comes
     * last.
     */
    public ActionRunnable(boolean immediate, Object payload, MutableState state, int type) {
        this.type = type;
        this.immediate = immediate;
        this.payload = payload;
        this.state = state;
    }
}
