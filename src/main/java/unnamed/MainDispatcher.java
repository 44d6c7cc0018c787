package unnamed;

public final class MainDispatcher {
    private MainDispatcher() {
    }
}
