package q1;

import java.util.ArrayList;

import g2d.Batch;

/**
 * Stand-in for the engine's scene2d Actor: bounds, origin, scale, rotation, colour, visibility,
 * touchability, listeners and actions, under the engine's member letters (see engine-api.md 3.7).
 */
public class b_2 {
    private float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    private final k1.b_2 color = new k1.b_2(1, 1, 1, 1);
    private boolean visible = true;
    private i_2 touchable = i_2.enabled;
    e_2 parent;
    private final ArrayList<d_2> listeners = new ArrayList<>();
    private final ArrayList<a_2> actions = new ArrayList<>();

    /** Runs the actions; finished ones are removed (actions may add or clear actions meanwhile). */
    public void act(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            a_2 a = actions.get(n);
            if (a.act(delta) && n < actions.size()) {
                int at = actions.get(n) == a ? n : actions.indexOf(a);
                if (at != -1) {
                    actions.remove(at);
                    a.setActor(null);
                    n--;
                }
            }
        }
    }

    public void draw(Batch batch, float parentAlpha) {
    }

    /** The deepest actor under (x, y) in local coordinates, or null. */
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != i_2.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Fires the event on this actor, then on its ancestors. Returns whether a listener handled it. */
    public boolean fire(c_2 event) {
        if (event.stage == null) event.stage = getStage();
        event.target = this;
        ArrayList<b_2> chain = new ArrayList<>(); // fixed before any listener runs
        for (b_2 a = this; a != null; a = a.parent) chain.add(a);
        for (b_2 a : chain) {
            for (d_2 l : new ArrayList<>(a.listeners)) {
                event.listenerActor = a;
                if (l.handle(event)) event.handle();
            }
        }
        return event.handled;
    }

    /** Converts a point in the parent's coordinates to this actor's (through position, scale, rotation). */
    public n1.i_2 parentToLocal(n1.i_2 p) {
        float dx = p.x - x - originX, dy = p.y - y - originY;
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            float rx = dx * cos + dy * sin;
            dy = -dx * sin + dy * cos;
            dx = rx;
        }
        p.x = dx / scaleX + originX;
        p.y = dy / scaleY + originY;
        return p;
    }

    public n1.i_2 stageToLocal(n1.i_2 p) {
        if (parent != null) parent.stageToLocal(p);
        return parentToLocal(p);
    }

    public e_2 getParent() {
        return parent;
    }

    public h_2 getStage() {
        b_2 a = this;
        while (a.parent != null) a = a.parent;
        return a instanceof e_2 ? ((e_2) a).rootOf : null;
    }

    public i_2 getTouchable() {
        return touchable;
    }

    public void setScale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    /** addAction */
    public void j(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /** addListener */
    public boolean k(d_2 listener) {
        if (listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    /** clearActions */
    public void m() {
        for (a_2 a : actions) a.setActor(null);
        actions.clear();
    }

    /** getColor: the live object */
    public k1.b_2 u() {
        return color;
    }

    public float w() {
        return height;
    }

    public float y() {
        return originX;
    }

    public float z() {
        return originY;
    }

    public float B() {
        return rotation;
    }

    public float C() {
        return scaleX;
    }

    public float D() {
        return scaleY;
    }

    public float G() {
        return width;
    }

    public float H() {
        return x;
    }

    public float J() {
        return y;
    }

    /** getZIndex: index in the parent's children */
    public int L() {
        return parent == null ? -1 : parent.children.indexOf(this);
    }

    public boolean O() {
        return visible;
    }

    /** moveBy */
    public void P(float dx, float dy) {
        x += dx;
        y += dy;
    }

    /** setColor: copies */
    public void X(k1.b_2 c) {
        color.set(c);
    }

    public void Z(float h) {
        height = h;
    }

    /** setOrigin(alignment): center 1, top 2, bottom 4, left 8, right 16 */
    public void a0(int align) {
        originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
        originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
    }

    public void c0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void e0(float degrees) {
        rotation = degrees;
    }

    public void f0(float scale) {
        scaleX = scaleY = scale;
    }

    public void h0(float w, float h) {
        width = w;
        height = h;
    }

    /** setTouchable; null means not touchable. Keep this the only j0. */
    public void j0(i_2 t) {
        touchable = t == null ? i_2.disabled : t;
    }

    public void k0(boolean v) {
        visible = v;
    }

    public void l0(float w) {
        width = w;
    }

    public void m0(float x) {
        this.x = x;
    }

    public void n0(float y) {
        this.y = y;
    }

    /** setZIndex: moves this actor to that index among its parent's children */
    public void o0(int index) {
        if (parent == null || index < 0) return;
        java.util.ArrayList<b_2> c = parent.children;
        if (c.remove(this)) c.add(Math.min(index, c.size()), this);
    }
}
