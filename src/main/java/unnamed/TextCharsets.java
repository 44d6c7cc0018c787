package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    /** Text is read as UTF-8 unless a caller names another charset. */
    public static final Charset DEFAULT = UTF_8;

    private TextCharsets() {
    }
}
