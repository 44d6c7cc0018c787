package unnamed;

public final class ColorFormat {
    private ColorFormat() {
    }
}
