/*
 * Keeps one DefaultDispatcher, made when the class loads, for shared use.
 */
package unnamed;

public final class DispatcherProvider {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher();

    private DispatcherProvider() {
    }
}
