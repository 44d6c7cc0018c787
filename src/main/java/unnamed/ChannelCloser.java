package unnamed;

public final class ChannelCloser {
    private ChannelCloser() {
    }

    public static SetBuilder buildSet(SetBuilder builder) {
        return builder;
    }

    /** Sets value on the current node through slot when inserting or when it differs from the remembered one. */
    public static void update(CompositionSlot slot, Composer composer, Object value) {
        if (composer.inserting || !CollectionUtils.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, slot);
        }
    }
}
