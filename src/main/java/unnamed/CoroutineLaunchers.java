package unnamed;

public final class CoroutineLaunchers {
    private CoroutineLaunchers() {
    }
}
