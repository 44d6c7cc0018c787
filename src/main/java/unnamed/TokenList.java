package unnamed;

/** The tokens a parse has read so far. */
public final class TokenList {
}
