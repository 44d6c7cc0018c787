package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A subscriber: key names what it listens to, and dispatch hands (key, id, value) to its receiver.
 * orientation is the axis a drag subscription follows.
 */
public final class Subscription {
    public final Object key;
    public final Orientation orientation;
    public final Function3 receiver;

    public Subscription(Object key, Orientation orientation, Function3 receiver) {
        this.key = key;
        this.orientation = orientation;
        this.receiver = receiver;
    }

    public void dispatch(Object key, long id, int value) {
        receiver.invoke(key, id, value);
    }
}
