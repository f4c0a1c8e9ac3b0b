package t1;

import q1.f_2;

/**
 * Stand-in for the engine's DragListener: touchDown (i) takes the pointer; once the pointer moves
 * beyond the tap square, every touchDragged (j) calls drag (m); touchUp (k) ends it.
 * No non-private fields here (anonymous subclasses in the game must see their own captured names).
 */
public class c_2 extends q1.g_2 {
    private static final float TAP_SQUARE = 14;
    private int dragPointer = -1;
    private float downX, downY;
    private boolean dragging;

    @Override
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        if (dragPointer != -1) return false;
        dragPointer = pointer;
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void j(f_2 event, float x, float y, int pointer) {
        if (pointer != dragPointer) return;
        if (!dragging && (Math.abs(x - downX) > TAP_SQUARE || Math.abs(y - downY) > TAP_SQUARE)) dragging = true;
        if (dragging) m(event, x, y, pointer);
    }

    @Override
    public void k(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != dragPointer) return;
        dragPointer = -1;
        dragging = false;
    }

    /** drag */
    public void m(f_2 event, float x, float y, int pointer) {
    }
}
