package unnamed;

/**
 * A retry that runs inside a list's scope; inner.action is that list's position.
 */
public final class RetryContext {
    public final Inner inner;

    public RetryContext(RepeatAction action) {
        this.inner = new Inner(action);
    }

    public static final class Inner {
        public final RepeatAction action;

        public Inner(RepeatAction action) {
            this.action = action;
        }
    }
}
