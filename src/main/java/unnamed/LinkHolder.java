package unnamed;

/**
 * A link shown in a text, with the interaction state it is in.
 */
public final class LinkHolder {
    public final Ident ident;

    public LinkHolder(Ident ident) {
        this.ident = ident;
    }
}
