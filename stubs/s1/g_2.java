package s1;

import g2d.Batch;

/** Stand-in for the engine's Widget: t0 = setFillParent (sized to its parent, or the stage for the root). */
public class g_2 extends scene2d.Actor {
    private boolean fillParent;

    public void t0(boolean fill) {
        fillParent = fill;
    }

    /** Applies fill-parent sizing; called before acting, drawing and hit-testing. */
    protected void layoutFill() {
        q1.e_2 parent = getParent();
        if (!fillParent || parent == null) return;
        q1.h_2 stage = getStage();
        if (stage != null && parent == stage.getRoot()) h0(stage.getWidth(), stage.getHeight());
        else h0(parent.G(), parent.w());
    }

    @Override
    public void act(float delta) {
        layoutFill();
        super.act(delta);
    }

    @Override
    public q1.b_2 hit(float x, float y, boolean touchable) {
        layoutFill();
        return super.hit(x, y, touchable);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        layoutFill();
    }
}
