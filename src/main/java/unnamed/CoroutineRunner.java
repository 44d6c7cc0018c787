package unnamed;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }
}
