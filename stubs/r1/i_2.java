package r1;

/** Stand-in for the engine's ScaleToAction: scales the actor to (x, y). */
public class i_2 extends k_2 {
    private final float endX, endY;
    private float startX, startY;

    public i_2(float x, float y, float duration) {
        super(duration);
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = actor.C();
        startY = actor.D();
    }

    @Override
    protected void update(float p) {
        actor.setScale(lerp(startX, endX, p), lerp(startY, endY, p));
    }
}
