package unnamed;

/**
 * How the modification log is kept: in a temp table unless told otherwise, and whether a writable
 * connection has set it up.
 */
public final class TriggerManager {
    public boolean useTempTable = true;
    public final InitState initState = new InitState();
}
