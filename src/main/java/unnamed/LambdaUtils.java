package unnamed;

public final class LambdaUtils {
    private LambdaUtils() {
    }
}
