package unnamed;

public final class StringSupport {
    private StringSupport() {
    }

    public static int lastIndexOf(String text, char c) {
        return text.lastIndexOf(c);
    }
}
