/*
 * Holds a fixed table of DelayUnit and PairCodec constants, each built in the static initializer
 * from one save action and one restore action, plus a helper that runs a ValueSaver and falls back
 * to Boolean.FALSE. The class is abstract and has only static members, so callers use the
 * constants directly, and the initializer runs once when the class is first loaded. Each field
 * name spells out its constructor arguments: unitSave9Restore18 is new DelayUnit(new
 * SaveAction(9), 24, new RestoreAction(18)). An Alt prefix marks AltSaveAction or
 * AltRestoreAction, and every DelayUnit receives 24 as its middle argument.
 */
package unnamed;

public abstract class ValueCodecs {

    /**
     * When editing a constant, change its name together with the indices passed in the static
     * block, since the name is the only visible record of which save and restore indices it holds.
     */
    public static final DelayUnit unitAltSave27Restore6;
    public static final DelayUnit unitSave9Restore18;
    public static final DelayUnit unitSave16Restore20;
    public static final DelayUnit unitSave18Restore21;
    public static final DelayUnit unitAltSave25Restore3;
    public static final DelayUnit unitSave6Restore14;
    public static final DelayUnit unitSave17Restore22;
    public static final DelayUnit unitSave19Restore23;
    public static final DelayUnit unitSave20AltRestore23;
    public static final DelayUnit unitAltSave21AltRestore25;
    public static final DelayUnit unitAltSave22AltRestore26;
    public static final DelayUnit unitAltSave23AltRestore27;
    public static final DelayUnit unitAltSave24AltRestore28;
    public static final DelayUnit unitAltSave26AltRestore29;
    public static final DelayUnit unitAltSave29Restore1;
    /**
     * PairCodec constants take a save and a restore action with no middle argument; plainPair
     * alone uses the shared PlainSaveAction and PlainRestoreAction instances instead of indexed
     * ones.
     */
    public static final PairCodec plainPair;
    public static final PairCodec pairSave0Restore2;
    public static final PairCodec pairSave1Restore4;
    public static final PairCodec pairSave2Restore5;
    public static final DelayUnit unitSave3Restore7;
    public static final DelayUnit unitSave4Restore8;
    public static final PairCodec pairSave5Restore9;

    public static final PairCodec pairSave7Restore10;
    public static final PairCodec pairSave8Restore11;
    public static final DelayUnit unitSave10Restore12;
    public static final DelayUnit unitSave11Restore13;
    public static final DelayUnit unitSave12Restore15;
    public static final PairCodec pairSave13Restore16;
    public static final PairCodec pairSave14Restore17;
    public static final PairCodec pairSave15Restore19;
    static {
        // built and not kept
        AltSaveAction unusedSave = new AltSaveAction(20);
        AltRestoreAction unusedRestore = new AltRestoreAction(24);
        new DelayUnit(unusedSave, 24, unusedRestore);
        // The save, restore, altSave and altRestore locals are reassigned before each constructor
        // call, so every constant gets newly constructed action objects; moving a line can pair a
        // constant with the previous constant's action.
        AltSaveAction altSave = new AltSaveAction(27);
        RestoreAction restore = new RestoreAction(6);
        unitAltSave27Restore6 = new DelayUnit(altSave, 24, restore);

        SaveAction save = new SaveAction(9);
        restore = new RestoreAction(18);
        unitSave9Restore18 = new DelayUnit(save, 24, restore);
        save = new SaveAction(16);
        restore = new RestoreAction(20);
        unitSave16Restore20 = new DelayUnit(save, 24, restore);
        save = new SaveAction(18);
        restore = new RestoreAction(21);
        unitSave18Restore21 = new DelayUnit(save, 24, restore);
        altSave = new AltSaveAction(25);
        restore = new RestoreAction(3);
        unitAltSave25Restore3 = new DelayUnit(altSave, 24, restore);
        save = new SaveAction(6);
        restore = new RestoreAction(14);
        unitSave6Restore14 = new DelayUnit(save, 24, restore);
        save = new SaveAction(17);
        restore = new RestoreAction(22);
        unitSave17Restore22 = new DelayUnit(save, 24, restore);
        save = new SaveAction(19);
        restore = new RestoreAction(23);
        unitSave19Restore23 = new DelayUnit(save, 24, restore);
        save = new SaveAction(20);
        // Mixed kinds are allowed: this unit pairs a plain SaveAction with an AltRestoreAction,
        // which is why altRestore is first declared here.
        AltRestoreAction altRestore = new AltRestoreAction(23);
        unitSave20AltRestore23 = new DelayUnit(save, 24, altRestore);
        altSave = new AltSaveAction(21);
        altRestore = new AltRestoreAction(25);
        unitAltSave21AltRestore25 = new DelayUnit(altSave, 24, altRestore);
        altSave = new AltSaveAction(22);
        altRestore = new AltRestoreAction(26);
        unitAltSave22AltRestore26 = new DelayUnit(altSave, 24, altRestore);
        altSave = new AltSaveAction(23);
        altRestore = new AltRestoreAction(27);
        unitAltSave23AltRestore27 = new DelayUnit(altSave, 24, altRestore);
        altSave = new AltSaveAction(24);
        altRestore = new AltRestoreAction(28);
        unitAltSave24AltRestore28 = new DelayUnit(altSave, 24, altRestore);
        altSave = new AltSaveAction(26);
        altRestore = new AltRestoreAction(29);
        unitAltSave26AltRestore29 = new DelayUnit(altSave, 24, altRestore);
        altSave = new AltSaveAction(28);
        restore = new RestoreAction(0);
        new DelayUnit(altSave, 24, restore);
        altSave = new AltSaveAction(29);
        restore = new RestoreAction(1);
        unitAltSave29Restore1 = new DelayUnit(altSave, 24, restore);
        // Taken from INSTANCE, so plainPair shares these action objects with any other user of
        // those instances.
        PlainSaveAction plainSave = PlainSaveAction.INSTANCE;
        plainPair = new PairCodec(plainSave, PlainRestoreAction.INSTANCE);
        save = new SaveAction(0);
        restore = new RestoreAction(2);
        pairSave0Restore2 = new PairCodec(save, restore);
        save = new SaveAction(1);
        restore = new RestoreAction(4);
        pairSave1Restore4 = new PairCodec(save, restore);
        save = new SaveAction(2);
        restore = new RestoreAction(5);
        pairSave2Restore5 = new PairCodec(save, restore);

        // nextSave and nextRestore hold the same kinds as save and restore; the separate names
        // make no difference to the units built.
        SaveAction nextSave = new SaveAction(3);
        RestoreAction nextRestore = new RestoreAction(7);
        unitSave3Restore7 = new DelayUnit(nextSave, 24, nextRestore);
        nextSave = new SaveAction(4);
        nextRestore = new RestoreAction(8);
        unitSave4Restore8 = new DelayUnit(nextSave, 24, nextRestore);

        save = new SaveAction(5);
        restore = new RestoreAction(9);
        pairSave5Restore9 = new PairCodec(save, restore);

        save = new SaveAction(7);
        restore = new RestoreAction(10);
        pairSave7Restore10 = new PairCodec(save, restore);

        save = new SaveAction(8);
        restore = new RestoreAction(11);
        pairSave8Restore11 = new PairCodec(save, restore);

        save = new SaveAction(10);
        restore = new RestoreAction(12);
        unitSave10Restore12 = new DelayUnit(save, 24, restore);

        save = new SaveAction(11);
        restore = new RestoreAction(13);
        unitSave11Restore13 = new DelayUnit(save, 24, restore);

        save = new SaveAction(12);
        restore = new RestoreAction(15);
        unitSave12Restore15 = new DelayUnit(save, 24, restore);

        save = new SaveAction(13);
        restore = new RestoreAction(16);
        pairSave13Restore16 = new PairCodec(save, restore);

        save = new SaveAction(14);
        restore = new RestoreAction(17);
        pairSave14Restore17 = new PairCodec(save, restore);

        // The restore action for index 19 is built before SaveAction(15), but both end up in
        // pairSave15Restore19 as its name states.
        nextRestore = new RestoreAction(19);

        save = new SaveAction(15);
        pairSave15Restore19 = new PairCodec(save, nextRestore);
    }

    /**
     * Returns the saver's result for non-null data, otherwise Boolean.FALSE. Null data skips the
     * saver entirely and gives FALSE without calling save. A saver returning null also gives
     * FALSE, so callers cannot tell that case apart from null data.
     */
    public static final Object resultOrFalse(Object data, ValueSaver saver, SaveContext context) {
        if (data != null) {
            Object saved = saver.save(context, data);
            if (saved != null) {
                return saved;
            }
        }

        return Boolean.FALSE;
    }
}
