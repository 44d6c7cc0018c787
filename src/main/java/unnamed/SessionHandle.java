package unnamed;

/**
 * An open session on a subscription, until it is closed.
 */
public final class SessionHandle {
    public final Subscription subscription;
    public boolean closed;

    public SessionHandle(Subscription subscription) {
        this.subscription = subscription;
    }

    public void close() {
        closed = true;
    }
}
