package unnamed;

/** Resolves the fonts a text style names. */
public interface Strategy {
}
