package unnamed;

/** A scope over a context. */
public final class ServiceScope {
    public final CompositionLocalMap context;

    public ServiceScope(CompositionLocalMap context) {
        this.context = context;
    }
}
