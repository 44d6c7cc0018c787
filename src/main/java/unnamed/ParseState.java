/*
 * Holds mutable per-parse state for its owning Parser: a text buffer, start and end bounds that
 * begin at -1, a token list and a nesting depth.
 */
package unnamed;

public final class ParseState {
    public final TextBuffer buffer = new TextBuffer(13);
    public int start = -1;
    public int end = -1;
    public TokenList tokens;
    public int depth;
    public final Parser owner;

    public ParseState(Parser owner) {
        this.owner = owner;
    }
}
