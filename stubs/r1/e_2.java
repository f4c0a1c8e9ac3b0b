package r1;

/** Stand-in for the engine's MoveToAction: moves the actor's bottom-left corner to a point. */
public class e_2 extends k_2 {
    private final float endX, endY;
    private float startX, startY;

    public e_2(float x, float y, float duration) {
        super(duration);
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = actor.H();
        startY = actor.J();
    }

    @Override
    protected void update(float p) {
        actor.c0(lerp(startX, endX, p), lerp(startY, endY, p));
    }
}
