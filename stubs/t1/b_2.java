package t1;

import q1.f_2;

/**
 * Stand-in for the engine's ClickListener: touchDown (i) takes the pointer; touchUp (k) calls
 * clicked (l) when the pointer goes up over the actor or still within the tap square of the down.
 * No non-private fields here (anonymous subclasses in the game must see their own captured names).
 */
public class b_2 extends q1.g_2 {
    private static final float TAP_SQUARE = 14;
    private int downPointer = -1;
    private float downX, downY;
    private boolean leftTapSquare;

    @Override
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        if (downPointer != -1) return false;
        downPointer = pointer;
        downX = x;
        downY = y;
        leftTapSquare = false;
        return true;
    }

    @Override
    public void j(f_2 event, float x, float y, int pointer) {
        if (pointer == downPointer && !isOverActor(event, x, y)) leftTapSquare = true;
    }

    @Override
    public void k(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != downPointer) return;
        downPointer = -1;
        if (isOverActor(event, x, y)) l(event, x, y);
    }

    private boolean isOverActor(f_2 event, float x, float y) {
        if (event.listenerActor != null && event.listenerActor.hit(x, y, true) != null) return true;
        return !leftTapSquare && Math.abs(x - downX) < TAP_SQUARE && Math.abs(y - downY) < TAP_SQUARE;
    }

    /** clicked */
    public void l(f_2 event, float x, float y) {
    }
}
