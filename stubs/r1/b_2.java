package r1;

/** Stand-in for the engine's AlphaAction: fades the actor's colour alpha to a value. */
public class b_2 extends k_2 {
    private final float end;
    private float start;

    public b_2(float alpha, float duration) {
        super(duration);
        end = alpha;
    }

    @Override
    protected void begin() {
        start = actor.u().d;
    }

    @Override
    protected void update(float p) {
        actor.u().d = lerp(start, end, p);
    }
}
