package unnamed;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    /** The identity hash of an object in hex, as toString shows object addresses. */
    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static void set(MutableState state, boolean value) {
        state.setValue(value);
    }
}
