package unnamed;

/** Text being read or edited; text is all of it. */
public final class TextBuffer {
    public String text = "";

    /** Starts empty; a String grows by replacement, so the expected capacity needs no room kept. */
    public TextBuffer(int capacity) {
    }
}
