package unnamed;

public final class Closeables {
    private Closeables() {
    }
}
