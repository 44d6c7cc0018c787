package unnamed;

/**
 * The interaction state of a link: bit 0 focused, bit 1 hovered, bit 2 pressed.
 */
public final class Ident {
    private final int flags;

    public Ident(int flags) {
        this.flags = flags;
    }

    public int flags() {
        return flags;
    }
}
