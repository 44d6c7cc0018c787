package unnamed;

/** A session id offered for batch transcription by an ItemHolder. */
public final class TrackedItem {
    public final ItemHolder holder;
    public final long id;

    public TrackedItem(ItemHolder holder, long id) {
        this.holder = holder;
        this.id = id;
    }
}
