package unnamed;

/**
 * An input session whose controller runs two tasks: the primary one is started on demand, the
 * secondary one is finished when input ends.
 */
public final class InputSession {
    public final Controller controller = new Controller();

    public static final class Controller {
        public final Task primaryTask = new Task();
        public final Task secondaryTask = new Task();
    }

    public static final class Task {
        public volatile boolean running;

        public void start() {
            running = true;
        }

        public void finish() {
            running = false;
        }
    }
}
