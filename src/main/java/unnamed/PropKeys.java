package unnamed;

/**
 * The declared properties by their place in the declaration order. The flag's is the sixth; the
 * five before it belong to properties that no code here sets.
 */
public final class PropKeys {
    public static final PropKey[] all = new PropKey[6];

    static {
        all[5] = new PropKey(PropNames.flag);
    }

    private PropKeys() {
    }
}
