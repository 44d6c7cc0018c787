/*
 * Turns a saved form back into its value: invoke switches on kind and casts the saved object to
 * what the paired save action produced, either a list or a bare long. The list kinds restore each
 * nested value through restoreOrNull, using the codec ValueCodecs supplies for it. A nested value
 * saved as Boolean.FALSE therefore comes back as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Restore actions by kind, each the inverse of the save action ValueCodecs pairs it with: kinds 0,
 * 1, 3 and 6 undo ArgDispatcher's kinds 28, 29, 25 and 27; kinds 7, 8, 9 and 12 undo SaveAction's
 * kinds 3, 4, 5 and 10.
 */
public final class RestoreAction implements Function1 {
    /**
     * Fixed at construction; it picks the branch of invoke.
     */
    public final int kind;

    public RestoreAction(int kind) {
        this.kind = kind;
    }

    // A nested value saved as Boolean.FALSE was null (see ValueCodecs.resultOrFalse).
    static Object restoreOrNull(Object saved, ValueSaver saver) {
        return Boolean.FALSE.equals(saved) ? null : saver.restore(saved);
    }

    @Override
    public Object invoke(Object saved) {
        switch (kind) {
            case 0: {
                List list = (List) saved;
                // Packs the first int into the high 32 bits and the second into the low 32. The
                // mask stops a negative second int from filling the high bits with ones: [1, -1]
                // gives 0x1FFFFFFFF.
                return new PackedIntPair((long) (Integer) list.get(0) << 32 | (Integer) list.get(1) & 0xffffffffL);
            }
            case 1: {
                List list = (List) saved;
                ColorFormat color = (ColorFormat) restoreOrNull(list.get(0), ValueCodecs.unitSave3Restore7);
                PackedOffset offset = (PackedOffset) restoreOrNull(list.get(1), ValueCodecs.unitSave4Restore8);
                return new TripleRecord(color.value, offset.bits, (Float) list.get(2));
            }
            case 3: {
                List list = (List) saved;
                // The name is kept as it was saved; only the value goes through plainPair.
                return new NamedValue((String) list.get(0), restoreOrNull(list.get(1), ValueCodecs.plainPair));
            }
            case 6: {
                List list = (List) saved;
                // Sized to the saved list and filled in the same order, so a FALSE element leaves
                // a null at its position.
                ArrayList items = new ArrayList(list.size());
                for (Object item : list) {
                    items.add(restoreOrNull(item, ValueCodecs.pairSave5Restore9));
                }
                return items;
            }
            case 7:
                // Kinds 7, 8 and 12 wrap the bare long that SaveAction kinds 3, 4 and 10 return.
                return new ColorFormat((Long) saved);
            case 8:
                return new PackedOffset((Long) saved);
            case 9: {
                List list = (List) saved;
                // Reads the list in the order SaveAction kind 5 writes it: type, value, start,
                // end.
                Item item = new Item((Integer) list.get(0));
                item.value = restoreOrNull(list.get(1), ValueCodecs.plainPair);
                item.start = (Integer) list.get(2);
                item.end = (Integer) list.get(3);
                return item;
            }
            case 12:
                return new Timestamp((Long) saved);
            default:
                // A kind with no branch throws rather than giving back null.
                throw new UnsupportedOperationException("No value of this program is restored by kind " + kind);
        }
    }
}
