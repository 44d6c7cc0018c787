/*
 * This turns a saved value back into its object according to kind. Kinds 24, 26 and 27 read their
 * parts from a list by position; kinds 25, 28 and 29 wrap the saved value as is. Any other kind
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Restore actions by kind: kinds 24 to 29 undo ArgDispatcher's save kinds 20, 21, 22, 23, 24 and
 * 26, the ones ValueCodecs pairs them with.
 */
public final class AltRestoreAction implements Function1 {
    public final int kind;

    public AltRestoreAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        switch (kind) {
            case 24: {
                List list = (List) saved;
                // Slot 0 is the text itself. Slot 1 goes through restoreOrNull with plainPair, so
                // that part may come back null.
                return new TextContent((String) list.get(0), RestoreAction.restoreOrNull(list.get(1), ValueCodecs.plainPair));
            }
            case 25:
                return new ValueBox(saved);
            case 26: {
                List list = (List) saved;
                return new FloatPair((Float) list.get(0), (Float) list.get(1));
            }
            case 27: {
                List list = (List) saved;
                Timestamp from = (Timestamp) RestoreAction.restoreOrNull(list.get(0), ValueCodecs.unitSave10Restore12);
                Timestamp to = (Timestamp) RestoreAction.restoreOrNull(list.get(1), ValueCodecs.unitSave10Restore12);
                // Both parts are read through .value, so each must restore to a Timestamp.
                return new TimestampRange(from.value, to.value);
            }
            case 28:
                return new Wrapper(saved);
            case 29:
                return new ValueCell(saved);
            default:
                throw new UnsupportedOperationException("No value of this program is restored by kind " + kind);
        }
    }
}
