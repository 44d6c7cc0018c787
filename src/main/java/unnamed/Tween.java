package unnamed;

/** An animation of progress from 0 to 1 over duration nanoseconds, run at speed. */
public final class Tween {
    public final long duration;
    public long playTime;
    public float speed = 1.0f;
    public float progress;
    public boolean done;

    public Tween(long duration) {
        this.duration = duration;
    }
}
