package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a transition frame by frame; times are in nanoseconds and timeScale stretches them (2 runs
 * at half speed). list holds tweens that settle initial values, current moves progress to 1, and
 * progress places the transition's play time within its total duration. children and animations
 * are the transitions and animations it runs.
 */
public final class Animator {
    public long lastTime;
    public float timeScale = 1.0f;
    public final ObjectList list = new ObjectList();
    public Listener listener;
    public Tween current;
    public float speed = 1.0f;
    public float progress;
    public long totalDuration;
    public long playTime;
    public final List children = new ArrayList();
    public final List animations = new ArrayList();

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** Seeks the play time to where progress puts it. */
    public void refresh() {
        playTime = Math.round(progress * (double) totalDuration);
    }

    /** Moves tween on by delta nanoseconds at its speed; it reaches progress 1 at its duration. */
    public static void advance(Tween tween, long delta) {
        tween.playTime += Math.round(delta * (double) tween.speed);
        tween.progress = tween.playTime >= tween.duration ? 1.0f : (float) tween.playTime / tween.duration;
    }
}
