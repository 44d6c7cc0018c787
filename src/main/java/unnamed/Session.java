package unnamed;

import java.util.Map;

/**
 * A running session (ScopedRunnable's): its context finds the elements its work runs with by key,
 * and fail records the error that ended the work.
 */
public final class Session {
    public final Context context;
    public Throwable failure;

    public Session(Map elements) {
        this.context = new Context(elements);
    }

    public void fail(Throwable error) {
        failure = error;
    }

    public static final class Context {
        private final Map elements;

        public Context(Map elements) {
            this.elements = elements;
        }

        public Object find(Object key) {
            return elements.get(key);
        }
    }
}
