package unnamed;

/** Told when the values an animator drives have changed. */
public interface Listener {
    void notifyChanged();
}
