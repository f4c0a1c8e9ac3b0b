package q1;

import java.util.ArrayList;
import java.util.HashMap;

import android.graphics.Canvas;

/**
 * Stand-in for the engine's Stage: a root group the size of the screen (f1.i_2.b), acted (J, I),
 * drawn (S) onto the frame's Canvas, and fed touch input in screen pixels (y down).
 * K = addActor, a = dispose (later I/J/S stay harmless).
 */
public class h_2 implements f1.n_2 {
    private final e_2 root = new e_2();
    private l1.g_2 batch;
    private final ArrayList<Focus> focuses = new ArrayList<>();
    private final HashMap<Integer, b_2> over = new HashMap<>();

    private static final class Focus {
        d_2 listener;
        b_2 actor, target;
        int pointer, button;
    }

    public h_2(w1.a_2 viewport) {
        root.rootOf = this;
    }

    public e_2 getRoot() {
        return root;
    }

    public float getWidth() {
        return f1.i_2.b == null ? 0 : f1.i_2.b.getWidth();
    }

    public float getHeight() {
        return f1.i_2.b == null ? 0 : f1.i_2.b.getHeight();
    }

    public void K(b_2 actor) {
        root.r0(actor);
    }

    public void J(float delta) {
        root.act(delta);
    }

    /** act with the frame delta (at most 1/30 s, as the engine does) */
    public void I() {
        J(Math.min(f1.i_2.b == null ? 0 : f1.i_2.b.getDeltaTime(), 1 / 30f));
    }

    public void S() {
        Canvas canvas = f1.i_2.b == null ? null : f1.i_2.b.getCanvas();
        if (canvas == null || !root.O()) return;
        if (batch == null) batch = new l1.g_2();
        batch.begin(canvas);
        root.draw(batch, 1);
        batch.end();
    }

    public void a() {
        root.clearChildren();
        root.m();
        focuses.clear();
        over.clear();
    }

    /** Called by an InputListener whose touchDown returned true: it gets that pointer's drags and up. */
    public void addTouchFocus(d_2 listener, b_2 actor, b_2 target, int pointer, int button) {
        Focus f = new Focus();
        f.listener = listener;
        f.actor = actor;
        f.target = target;
        f.pointer = pointer;
        f.button = button;
        focuses.add(f);
    }

    private f_2 event(f_2.Type type, float x, float y, int pointer, int button) {
        f_2 e = new f_2();
        e.stage = this;
        e.type = type;
        e.stageX = x;
        e.stageY = y;
        e.pointer = pointer;
        e.button = button;
        return e;
    }

    /** Fires exit on the actor the pointer was over and enter on the new one, when they differ. */
    private void setOver(int pointer, b_2 now, float x, float y) {
        b_2 last = now == null ? over.remove(pointer) : over.put(pointer, now);
        if (last == now) return;
        if (last != null) {
            f_2 e = event(f_2.Type.exit, x, y, pointer, -1);
            e.relatedActor = now;
            last.fire(e);
        }
        if (now != null) {
            f_2 e = event(f_2.Type.enter, x, y, pointer, -1);
            e.relatedActor = last;
            now.fire(e);
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float x = screenX, y = getHeight() - screenY;
        b_2 target = root.hit(x, y, true);
        setOver(pointer, target, x, y);
        if (target == null) return false;
        return target.fire(event(f_2.Type.touchDown, x, y, pointer, button));
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        float x = screenX, y = getHeight() - screenY;
        setOver(pointer, root.hit(x, y, true), x, y);
        f_2 e = event(f_2.Type.touchDragged, x, y, pointer, 0);
        for (Focus f : new ArrayList<>(focuses)) {
            if (f.pointer != pointer) continue;
            e.target = f.target;
            e.listenerActor = f.actor;
            if (f.listener.handle(e)) e.handle();
        }
        return e.handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        float x = screenX, y = getHeight() - screenY;
        f_2 e = event(f_2.Type.touchUp, x, y, pointer, button);
        for (Focus f : new ArrayList<>(focuses)) {
            if (f.pointer != pointer || !focuses.remove(f)) continue;
            e.target = f.target;
            e.listenerActor = f.actor;
            if (f.listener.handle(e)) e.handle();
        }
        setOver(pointer, null, x, y);
        return e.handled;
    }
}
