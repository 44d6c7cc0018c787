/*
 * Provides a shared empty list-measure result and a RepeatAction that survives recomposition and
 * is restored through its saver.
 */
package unnamed;

public abstract class DefaultStyle {
    public static final ListMeasureResult EMPTY_MEASURE_RESULT;

    static {
        // Built once at class load with zero sizes, empty collections, vertical orientation and a
        // scope on MainDispatcher.MAIN.
        EMPTY_MEASURE_RESULT = new ListMeasureResult(null, 0, false, 0.0f, new EmptyResultProvider(), 0.0f, false, CoroutineUtils.scope(MainDispatcher.MAIN), LambdaUtils.create(), TimeUtils.pack(0, 0, 0, 0, 15), EmptyCollections.EMPTY, 0, 0, 0, Orientation.Vertical, 0, 0);
    }

    public static final RepeatAction rememberAction(Composer composer) {
        Object[] objArr = new Object[0];
        DelayUnit saver = RepeatAction.SAVER;
        boolean changed = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        // The factory is created on first composition or when changed reports true, and is then
        // cached in the composer.
        if (changed || rememberedValue == Markers.EMPTY) {
            rememberedValue = new ResultFactory(21);
            composer.updateRememberedValue(rememberedValue);
        }
        // With an empty inputs array, the cached action is restored through RepeatAction.SAVER
        // instead of being rebuilt.
        return (RepeatAction) Remember.rememberCachedValue(objArr, saver, (Thunk) rememberedValue, composer, 0);
    }
}
