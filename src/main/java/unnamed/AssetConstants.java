package unnamed;

public final class AssetConstants {
    private AssetConstants() {
    }
}
