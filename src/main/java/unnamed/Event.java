package unnamed;

/** The scope an effect starts in; the effect answers with what to undo when it leaves. */
public final class Event {
}
