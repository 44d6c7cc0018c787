/*
 * Routes two-argument calls to one of thirty branches, picked by the kind fixed at construction.
 * Branches 0 to 4 and 12 emit UI content through a Composer. Branches 5 to 8 and 17 act as fold
 * steps over composition-local entries, 9 compares its arguments, and 13 to 16 forward intrinsic
 * size queries to a Measurable. The remaining branches turn a value into a saveable form, mostly a
 * small list built with CollectionUtils.listOf, with nested values passed through
 * ValueCodecs.resultOrFalse. Each branch casts both arguments to the types it expects, so a
 * mismatched argument throws ClassCastException.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ArgDispatcher implements Suspend2Function {
    /**
     * Selects the branch in invoke; values 0 to 28 pick a case and any other value falls to the
     * default branch.
     */
    public final int kind;

    /**
     * Fixes the branch to case 12, which renders the keyed content.
     */
    public ArgDispatcher(int i) {
        this.kind = 12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // The low bit of the flags and whether the low two bits differ from 2 decide
                // whether the content runs; for flags 2 the first argument is 0 and the second
                // false, which lets the composer skip to the group end instead.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    LabelComposables.label(ContentRenderer.current(), "Pro", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    LabelComposables.label(ContentRenderer.current(), "Pro", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer3.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Reads the link data provided under Keys.RE_DOWNLOAD from the composer and
                    // passes its url along with the label.
                    ActionItems.show("Re-download", null, ((LinkData) composer3.consume(Keys.RE_DOWNLOAD)).url, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 262138);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer4.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ActionItems.show("Check for updates", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer5.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ActionItems.show("Privacy policy", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CompositionLocalMap compositionLocalMap = (CompositionLocalMap) obj;
                CompositionLocalEntry entry = (CompositionLocalEntry) obj2;
                CompositionLocalMap result = entry;
                // Removes the entry's key from the accumulated map; MainDispatcher.MAIN marks the
                // empty result, in which case the entry alone is returned.
                CompositionLocalMap find = compositionLocalMap.find(entry.getKey());
                if (find != MainDispatcher.MAIN) {
                    ThemeDefaults key = ThemeDefaults.KEY;
                    // When an element is stored under ThemeDefaults.KEY it is taken out and
                    // re-added last, so it stays outermost in the rebuilt map; without one the
                    // entry is simply wrapped around the remainder.
                    CompositionLocal compositionLocal = (CompositionLocal) find.get(key);
                    if (compositionLocal == null) {
                        return new ProvidedMap(entry, find);
                    }
                    CompositionLocalMap find2 = find.find(key);
                    // If removing that element leaves only the sentinel, the result is that
                    // element wrapped around the entry alone.
                    if (find2 != MainDispatcher.MAIN) {
                        return new ProvidedMap(compositionLocal, new ProvidedMap(entry, find2));
                    }
                    return new ProvidedMap(compositionLocal, result);
                }
                return result;
            }
            case 6:
                // Kinds 6 and 7 share the same plus step.
                return ((CompositionLocalMap) obj).plus((CompositionLocalEntry) obj2);
            case 7:
                return ((CompositionLocalMap) obj).plus((CompositionLocalEntry) obj2);
            case 8: {
                boolean value = (Boolean) obj;
                CompositionLocalEntry entry = (CompositionLocalEntry) obj2;
                // Returns the accumulator unchanged, so folding with this step yields the initial
                // boolean whatever the entries are.
                return value;
            }
            case 9:
                // Returns the boolean from CollectionUtils.areEqual applied to the two arguments.
                return CollectionUtils.areEqual(obj, obj2);
            case 10: {
                SaveContext scope = (SaveContext) obj;
                Integer[] values = new Integer[2];
                RepeatAction action = (RepeatAction) obj2;
                // Saves the action as a two-element list, index first and offset second.
                values[0] = action.getIndex();
                values[1] = action.getOffset();
                return CollectionUtils.listOf(values);
            }
            case 11: {
                SaveContext scope = (SaveContext) obj;
                Map entries = ((SaveableRegistry) obj2).entries();
                // An empty registry saves as null, so nothing is stored for it.
                return !entries.isEmpty() ? entries : null;
            }
            case 12: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are dereferenced first, so a null second argument fails before
                // rendering.
                ContentRenderer.render(LayoutUtils.keyOf(1), composer6);
                return Unit.INSTANCE;
            }
            case 13:
                // Kinds 13 to 16 pass the second argument as the size along the other axis to the
                // matching intrinsic query.
                return ((Measurable) obj).maxWidth((Integer) obj2);
            case 14:
                return ((Measurable) obj).minWidth((Integer) obj2);
            case 15:
                return ((Measurable) obj).maxHeight((Integer) obj2);
            case 16:
                return ((Measurable) obj).minHeight((Integer) obj2);
            case 17: {
                int count = (Integer) obj;
                CompositionLocalEntry entry = (CompositionLocalEntry) obj2;
                // Counts entries: each fold step adds one, so folding three entries from 0 yields
                // 3.
                return count + 1;
            }
            case 18: {
                SaveContext scope = (SaveContext) obj;
                SavedStateHolder holder = (SavedStateHolder) obj2;
                // Writes into the holder's own savedStates map, so entries from earlier saves
                // remain unless their registry is visited here.
                Map saved = holder.savedStates;
                MutableScatterMap registries = holder.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Metadata is read in 64-bit groups of eight one-byte slot controls; lastGroup is
                // the index of the last group to scan, and a negative value means there is nothing
                // to scan.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip metadata groups that hold no occupied slot
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group but the last reads eight slots, and the last reads
                            // seven: for lastGroup 1, group 0 gives 8 - 0 = 8 and group 1 gives 8
                            // - 1 = 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A control byte below 128 marks a full slot; index group * 8 +
                                // slot then addresses the parallel keys and values arrays, so slot
                                // 3 of group 2 is index 19.
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map entries = ((SaveableRegistry) values[index]).entries();
                                    // A registry with no entries removes its key rather than
                                    // storing an empty map.
                                    if (entries.isEmpty()) {
                                        saved.remove(key);
                                    } else {
                                        saved.put(key, entries);
                                    }
                                }
                                // Shifts the next slot's control byte into the low eight bits.
                                word >>= 8;
                            }
                            // A short slot count means the last group was just read, which ends
                            // the scan.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Returns null instead of an empty map.
                return !saved.isEmpty() ? saved : null;
            }
            case 19: {
                SaveContext scope = (SaveContext) obj;
                // Saves the value as it is.
                return obj2;
            }
            case 20: {
                Object[] values = new Object[2];
                SaveContext value = (SaveContext) obj;
                TextContent content = (TextContent) obj2;
                values[0] = content.key;
                // The key is stored as is, and the data goes through ValueCodecs.resultOrFalse
                // with the plainPair saver.
                values[1] = ValueCodecs.resultOrFalse(content.data, ValueCodecs.plainPair, value);
                return CollectionUtils.listOf(values);
            }
            case 21: {
                SaveContext value2 = (SaveContext) obj;
                // Kinds 21, 24 and 26 save a wrapper as its inner value.
                return ((ValueBox) obj2).value;
            }
            case 22: {
                SaveContext value3 = (SaveContext) obj;
                Float[] values = new Float[2];
                FloatPair range = (FloatPair) obj2;
                // Stores from and then to as boxed floats.
                values[0] = range.from;
                values[1] = range.to;
                return CollectionUtils.listOf(values);
            }
            case 23: {
                Object[] values = new Object[2];
                SaveContext value4 = (SaveContext) obj;
                TimestampRange range = (TimestampRange) obj2;
                long from = range.from;
                Timestamp start = new Timestamp(from);
                // Both ends are wrapped in Timestamp and encoded with the same saver, so the list
                // holds the encoded start and then the encoded end.
                ValueSaver saver = ValueCodecs.unitSave10Restore12;
                values[0] = ValueCodecs.resultOrFalse(start, saver, value4);
                long to = range.to;
                values[1] = ValueCodecs.resultOrFalse(new Timestamp(to), saver, value4);
                return CollectionUtils.listOf(values);
            }
            case 24: {
                SaveContext value5 = (SaveContext) obj;
                return ((Wrapper) obj2).value;
            }
            case 25: {
                Object[] values = new Object[2];
                SaveContext value6 = (SaveContext) obj;
                NamedValue named = (NamedValue) obj2;
                values[0] = named.name;
                // Mirrors kind 20: the name is stored as is and the value is encoded with
                // plainPair.
                values[1] = ValueCodecs.resultOrFalse(named.value, ValueCodecs.plainPair, value6);
                return CollectionUtils.listOf(values);
            }
            case 26: {
                SaveContext value7 = (SaveContext) obj;
                return ((ValueCell) obj2).value;
            }
            case 27: {
                SaveContext value8 = (SaveContext) obj;
                List items = (List) obj2;
                // Presizes the list and encodes each item in order with pairSave5Restore9, so the
                // saved list has the same length and order as the input.
                ArrayList saved = new ArrayList<>(items.size());
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    saved.add(ValueCodecs.resultOrFalse((Item) items.get(i), ValueCodecs.pairSave5Restore9, value8));
                }
                return saved;
            }
            case 28: {
                SaveContext value9 = (SaveContext) obj;
                Integer[] values = new Integer[2];
                PackedIntPair pair = (PackedIntPair) obj2;
                // Splits the packed long: the high 32 bits give the first int and the low 32 bits
                // the second, so (3L << 32) | 5 saves as [3, 5].
                values[0] = (int) (pair.packed >> 32);
                values[1] = (int) (pair.packed & 0xffffffffL);
                return CollectionUtils.listOf(values);
            }
            default: {
                // Saves three values: the first long encoded as a ColorFormat, the second encoded
                // as a PackedOffset, and the third stored unchanged.
                Object[] values = new Object[3];
                SaveContext value10 = (SaveContext) obj;
                TripleRecord record = (TripleRecord) obj2;
                long first = record.first;
                values[0] = ValueCodecs.resultOrFalse(new ColorFormat(first), ValueCodecs.unitSave3Restore7, value10);
                long second = record.second;
                values[1] = ValueCodecs.resultOrFalse(new PackedOffset(second), ValueCodecs.unitSave4Restore8, value10);
                values[2] = record.third;
                return CollectionUtils.listOf(values);
            }
        }
    }

    /**
     * Takes the branch from the argument; the byte only separates this overload from the
     * single-int constructor.
     */
    public ArgDispatcher(int i, byte b) {
        this.kind = i;
    }
}
