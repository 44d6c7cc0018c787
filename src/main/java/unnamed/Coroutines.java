package unnamed;

public final class Coroutines {
    private Coroutines() {
    }
}
