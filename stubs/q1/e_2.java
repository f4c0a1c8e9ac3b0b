package q1;

import java.util.ArrayList;

import g2d.Batch;

/**
 * Stand-in for the engine's Group: children acted, drawn and hit-tested through the group's
 * position, scale and rotation about its origin. r0 = addActor, C0 = removeActor.
 */
public class e_2 extends scene2d.Actor {
    final ArrayList<b_2> children = new ArrayList<>();
    /** The stage whose root this is, else null. */
    h_2 rootOf;

    public void r0(b_2 actor) {
        if (actor.parent == this) return;
        if (actor.parent != null) actor.parent.C0(actor);
        children.add(actor);
        actor.parent = this;
    }

    public boolean C0(b_2 actor) {
        if (!children.remove(actor)) return false;
        // Unlike the engine, removal leaves any touch focus the stage holds for this actor, so its
        // listeners still get that pointer's drags and up.
        actor.parent = null;
        return true;
    }

    public ArrayList<b_2> getChildren() {
        return children;
    }

    public void clearChildren() {
        for (b_2 c : children) c.parent = null;
        children.clear();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 c : new ArrayList<>(children)) c.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.pushTransform(H(), J(), y(), z(), B(), C(), D());
        float alpha = parentAlpha * u().d;
        for (b_2 c : new ArrayList<>(children)) {
            if (c.O()) c.draw(batch, alpha);
        }
        batch.popTransform();
    }

    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == i_2.disabled || !O()) return null;
        n1.i_2 p = new n1.i_2();
        for (int n = children.size() - 1; n >= 0; n--) {
            b_2 c = children.get(n);
            if (!c.O()) continue;
            p.set(x, y);
            c.parentToLocal(p);
            b_2 h = c.hit(p.x, p.y, touchable);
            if (h != null) return h;
        }
        return super.hit(x, y, touchable);
    }
}
