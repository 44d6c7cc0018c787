package unnamed;

public final class Collections2 {
    private Collections2() {
    }
}
