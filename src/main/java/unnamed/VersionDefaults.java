/*
 * Exposes one shared anonymous Version whose number is -1.
 */
package unnamed;

public final class VersionDefaults {
    /** No version yet. */
    public static final Version NONE = new Version(-1) {
    };

    private VersionDefaults() {
    }
}
