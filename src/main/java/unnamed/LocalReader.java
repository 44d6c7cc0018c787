package unnamed;

/** A node that reads composition locals and follows the layout direction. */
public interface LocalReader {
    void onDirectionChanged();
}
