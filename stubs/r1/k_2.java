package r1;

/**
 * Stand-in for the engine's TemporalAction: runs update(percent) linearly over a duration; begin()
 * on the first act reads the start values. A zero duration finishes on the first act.
 */
public abstract class k_2 extends q1.a_2 {
    private final float duration;
    private float time;
    private boolean began, done;

    protected k_2(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (done) return true;
        if (!began) {
            began = true;
            begin();
        }
        time += delta;
        done = time >= duration;
        update(done ? 1 : time / duration);
        return done;
    }

    protected void begin() {
    }

    protected abstract void update(float percent);

    protected static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }
}
