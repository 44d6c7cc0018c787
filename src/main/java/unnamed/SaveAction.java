package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/**
 * Save actions by kind; each is undone by the RestoreAction ValueCodecs pairs it with. Kinds 3, 4
 * and 10 save a color, an offset and a timestamp as their long; kind 5 saves an item's type,
 * value and range.
 */
public final class SaveAction implements Function2 {
    public final int kind;

    public SaveAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object value) {
        switch (kind) {
            case 3:
                return ((ColorFormat) value).value;
            case 4:
                return ((PackedOffset) value).bits;
            case 5: {
                Item item = (Item) value;
                Object saved = ValueCodecs.resultOrFalse(item.value, ValueCodecs.plainPair, (SaveContext) context);
                return Arrays.asList(item.type, saved, item.start, item.end);
            }
            case 10:
                return ((Timestamp) value).value;
            default:
                throw new UnsupportedOperationException("No value of this program is saved by kind " + kind);
        }
    }
}
