package unnamed;

/** A node told when the composition locals it reads may have changed. */
public interface ChangeObserver {
    void onStateChanged();
}
