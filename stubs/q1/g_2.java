package q1;

/**
 * Stand-in for the engine's InputListener: handle() turns input events into the calls below, with
 * coordinates local to the listener's actor. i = touchDown, k = touchUp, j = touchDragged, b = enter,
 * c = exit. A touchDown returning true keeps that pointer's drags and up (touch focus).
 * No non-private fields here: anonymous subclasses in the game must see their own captured names.
 */
public class g_2 implements d_2 {
    public boolean handle(c_2 event) {
        if (!(event instanceof f_2)) return false;
        f_2 e = (f_2) event;
        n1.i_2 p = e.toCoordinates(e.listenerActor);
        switch (e.type) {
            case touchDown:
                boolean handled = i(e, p.x, p.y, e.pointer, e.button);
                if (handled && e.stage != null) e.stage.addTouchFocus(this, e.listenerActor, e.target, e.pointer, e.button);
                return handled;
            case touchUp:
                k(e, p.x, p.y, e.pointer, e.button);
                return true;
            case touchDragged:
                j(e, p.x, p.y, e.pointer);
                return true;
            case enter:
                b(e, p.x, p.y, e.pointer, e.relatedActor);
                return false;
            default:
                c(e, p.x, p.y, e.pointer, e.relatedActor);
                return false;
        }
    }

    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    public void k(f_2 event, float x, float y, int pointer, int button) {
    }

    public void j(f_2 event, float x, float y, int pointer) {
    }

    public void b(f_2 event, float x, float y, int pointer, b_2 fromActor) {
    }

    public void c(f_2 event, float x, float y, int pointer, b_2 toActor) {
    }
}
