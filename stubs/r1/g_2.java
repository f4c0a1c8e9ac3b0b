package r1;

/** Stand-in for the engine's RotateToAction: turns the actor to a rotation in degrees. */
public class g_2 extends k_2 {
    private final float end;
    private float start;

    public g_2(float rotation, float duration) {
        super(duration);
        end = rotation;
    }

    @Override
    protected void begin() {
        start = actor.B();
    }

    @Override
    protected void update(float p) {
        actor.e0(lerp(start, end, p));
    }
}
