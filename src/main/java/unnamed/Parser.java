package unnamed;

/** Reads text into tokens, one parse state at a time. */
public final class Parser {
}
