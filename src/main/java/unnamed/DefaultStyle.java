package unnamed;

public abstract class DefaultStyle {
    public static final StyleConfig DEFAULT_TEXT_STYLE;

    static {
        EmptyResultProvider fu = new EmptyResultProvider();
        ServiceScope wu = CoroutineUtils.scope(MainDispatcher.MAIN);
        DensityInfo v = LambdaUtils.create();
        long pack = TimeUtils.pack(0, 0, 0, 0, 15);
        DEFAULT_TEXT_STYLE = new StyleConfig(null, 0, false, 0.0f, fu, 0.0f, false, wu, v, pack, EmptyCollections.EMPTY, 0, 0, 0, Orientation.Vertical, 0, 0);
    }

    public static final RepeatAction rememberAction(Composer composer) {
        Object[] objArr = new Object[0];
        DelayUnit saver = RepeatAction.SAVER;
        boolean changed = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Markers.EMPTY) {
            rememberedValue = new ResultFactory(21);
            composer.updateRememberedValue(rememberedValue);
        }
        return (RepeatAction) Remember.rememberCachedValue(objArr, saver, (Thunk) rememberedValue, composer, 0);
    }
}
