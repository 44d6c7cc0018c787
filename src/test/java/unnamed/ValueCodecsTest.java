/*
 * Round-trips values through savers in ValueCodecs and through RepeatAction.SAVER, saving with an
 * empty SaveContext and restoring the result. It then checks the restored fields. The cases cover
 * single-value holders, a float pair, nested values including a null one, a list of items, and a
 * list position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ValueCodecsTest {
    /**
     * The savers exercised here need nothing from the context.
     */
    private static final SaveContext CONTEXT = new SaveContext() {
    };

    /**
     * Restores exactly what save produced, with nothing in between.
     */
    private static Object roundTrip(ValueSaver saver, Object value) {
        return saver.restore(saver.save(CONTEXT, value));
    }

    @Test
    public void singleValueHoldersRoundTrip() {
        assertEquals("a", ((ValueBox) roundTrip(ValueCodecs.unitAltSave21AltRestore25, new ValueBox("a"))).value);
        assertEquals(7, ((Wrapper) roundTrip(ValueCodecs.unitAltSave24AltRestore28, new Wrapper(7))).value);
        assertEquals(0.5f, ((ValueCell) roundTrip(ValueCodecs.unitAltSave26AltRestore29, new ValueCell(0.5f))).value);
        // Both fields survive, including the negative one.
        FloatPair pair = (FloatPair) roundTrip(ValueCodecs.unitAltSave22AltRestore26, new FloatPair(1.5f, -2f));
        assertEquals(1.5f, pair.from, 0f);
        assertEquals(-2f, pair.to, 0f);
    }

    @Test
    public void nestedValuesGoThroughTheirOwnSavers() {
        TimestampRange range = (TimestampRange) roundTrip(ValueCodecs.unitAltSave23AltRestore27, new TimestampRange(5L, 9L));
        assertEquals(5L, range.from);
        assertEquals(9L, range.to);

        NamedValue named = (NamedValue) roundTrip(ValueCodecs.unitAltSave25Restore3, new NamedValue("n", "v"));
        assertEquals("n", named.name);
        assertEquals("v", named.value);
        // A null nested value is saved as false and restored as null.
        assertNull(((NamedValue) roundTrip(ValueCodecs.unitAltSave25Restore3, new NamedValue("n", null))).value);
        // Called directly with a null value and the plain pair saver, resultOrFalse gives FALSE.
        assertEquals(Boolean.FALSE, ValueCodecs.resultOrFalse(null, ValueCodecs.plainPair, CONTEXT));

        // The type comes from the constructor. The other fields are set afterwards.
        Item item = new Item(2);
        item.value = "link";
        item.start = 1;
        item.end = 4;
        // A list holding a filled item and a bare Item(0).
        List restored = (List) roundTrip(ValueCodecs.unitAltSave27Restore6, Arrays.asList(item, new Item(0)));
        Item first = (Item) restored.get(0);
        // Type, value, start and end of the first item all survive.
        assertEquals(Arrays.asList(2, "link", 1, 4), Arrays.asList(first.type, first.value, first.start, first.end));
        // The bare item's value stays null after the trip.
        assertNull(((Item) restored.get(1)).value);
    }

    @Test
    public void theListPositionSaverKeepsIndexAndOffset() {
        // Index 12 and offset 34 must both come back.
        RepeatAction position = new RepeatAction(12, 34);
        RepeatAction restored = (RepeatAction) roundTrip(RepeatAction.SAVER, position);
        assertEquals(12, restored.getIndex());
        assertEquals(34, restored.getOffset());
    }
}
