package unnamed;

/** The layout direction. */
public enum ReadingDirection {
    Ltr,
    Rtl
}
