package unnamed;

public final class Keys {
    /** How the "Re-download" link is shown (a LinkData); unspecified color where none is provided. */
    public static final StateLocals RE_DOWNLOAD = new StateLocals(new LinkData(ColorFormat.defaultColor));

    private Keys() {
    }
}
