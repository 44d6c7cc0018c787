package unnamed;

/**
 * The property keys that MappingFunction kinds 3, 14 and 26 set.
 */
public final class PropNames {
    public static final WriterKey marker = new WriterKey("marker");
    public static final WriterKey flag = new WriterKey("flag");
    public static final WriterKey signal = new WriterKey("signal");

    private PropNames() {
    }
}
