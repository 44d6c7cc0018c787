package unnamed;

import java.util.Map;

/**
 * Walks the entries of one segment; remove drops the entry last returned.
 */
public interface EntryCursor {
    void start(Map segment);

    boolean hasNext();

    Map.Entry next();

    void remove();
}
