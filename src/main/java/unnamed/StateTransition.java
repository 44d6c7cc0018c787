package unnamed;

/**
 * A transition between states as a controller seeks it: the state it heads for, its play time in
 * nanoseconds, the marker its animations snap by (-3 anew, -4 to the current state, -5 to the
 * target) and whether it has ended.
 */
public final class StateTransition {
    public Object target;
    public long playTime;
    public float snapFraction;
    public boolean ended;

    public void updateTarget(Object target) {
        this.target = target;
        this.ended = false;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void resetFraction(float marker) {
        this.snapFraction = marker;
    }

    public void onEnd() {
        this.ended = true;
    }
}
