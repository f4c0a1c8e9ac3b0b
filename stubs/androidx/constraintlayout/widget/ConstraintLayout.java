/*
 * Sibling links, bias and chains are not read, and the layout's own size comes from
 * getDefaultSize, so a WRAP_CONTENT layout takes the whole size its spec offers, where AndroidX
 * wraps its content.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.LEFT;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.RIGHT;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

/**
 * Stand-in for AndroidX ConstraintLayout. Only edges connected to the same edge of the parent count:
 * both of an axis centre the child on it, one pins it there (plus the margin). A child with no such
 * edge fills the layout. Connected children are measured with their own layout params.
 */
public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        super(context);
    }

    /** Whether child's side (ConstraintSet.LEFT..BOTTOM) is connected to the same side of the parent. */
    public boolean isConnectedToParent(View child, int side) {
        return parentLink(child, side) != null;
    }

    private static int[] parentLink(View child, int side) {
        int[] l = ((LayoutParams) child.getLayoutParams()).links[side];
        return l != null && l[0] == PARENT_ID && l[1] == side ? l : null;
    }

    private static boolean free(View child) {
        for (int s = LEFT; s <= BOTTOM; s++) if (parentLink(child, s) != null) return false;
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(w, h);
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            // AndroidX leaves a child with no constraints at its measured size in the top left
            // corner instead of stretching it like this.
            if (free(c)) {
                c.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - pw), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, h - ph), MeasureSpec.EXACTLY));
            } else {
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                c.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), pw, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY), ph, lp.height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
            int x = place(parentLink(c, LEFT), parentLink(c, RIGHT), getPaddingLeft(), r - l - getPaddingRight(), cw);
            int y = place(parentLink(c, TOP), parentLink(c, BOTTOM), getPaddingTop(), b - t - getPaddingBottom(), ch);
            c.layout(x, y, x + cw, y + ch);
        }
    }

    private static int place(int[] start, int[] end, int lo, int hi, int size) {
        if (start != null) lo += start[2];
        if (end != null) hi -= end[2];
        if (start != null && end != null) return lo + (hi - lo - size) / 2;
        return end != null ? hi - size : lo;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Layout params holding the child's edge connections, as ConstraintSet stores them. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        int[][] links = new int[5][];

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
