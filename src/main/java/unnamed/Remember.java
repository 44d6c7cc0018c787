package unnamed;

public final class Remember {
    private Remember() {
    }

    /** The value remembered for inputs, made by init when nothing is remembered or an input changed. */
    public static Object rememberCachedValue(Object[] inputs, DelayUnit saver, Thunk init, Composer composer, int changed) {
        boolean inputsChanged = false;
        for (Object input : inputs) {
            inputsChanged |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (inputsChanged || value == Markers.EMPTY) {
            value = init.compute();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
