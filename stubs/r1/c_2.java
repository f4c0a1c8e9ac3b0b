package r1;

/** Stand-in for the engine's DelayAction: done once its duration has passed. */
public class c_2 extends q1.a_2 {
    private final float duration;
    private float time;

    public c_2(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) time += delta;
        return time >= duration;
    }
}
