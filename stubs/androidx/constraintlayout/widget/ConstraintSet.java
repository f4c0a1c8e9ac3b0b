package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX ConstraintSet: edge connections per view id, copied from a layout's
 * children (clone), changed (connect) and stored back on them (applyTo).
 */
public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;

    // view id -> per side (index LEFT..BOTTOM) {targetId, targetSide, margin}, null when unconnected
    private final Map<Integer, int[][]> links = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        links.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            links.put(child.getId(), copy(((ConstraintLayout.LayoutParams) child.getLayoutParams()).links));
        }
    }

    public void connect(int viewId, int side, int targetId, int targetSide, int margin) {
        links.computeIfAbsent(viewId, k -> new int[5][])[side] = new int[] {targetId, targetSide, margin};
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int[][] l = links.get(child.getId());
            if (l != null) ((ConstraintLayout.LayoutParams) child.getLayoutParams()).links = copy(l);
        }
        layout.requestLayout();
    }

    static int[][] copy(int[][] l) {
        int[][] c = new int[5][];
        for (int s = 0; s < 5; s++) c[s] = l[s] == null ? null : l[s].clone();
        return c;
    }
}
