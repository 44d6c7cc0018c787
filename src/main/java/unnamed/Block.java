package unnamed;

/**
 * Work a session runs; events is what the work is handed along with it.
 */
public interface Block {
    void run(Session session, Events events);
}
