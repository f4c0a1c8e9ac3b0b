package f1;

/** Stand-in for the engine's GL20: glClear fills the frame being drawn with black. */
public class l_2 {
    public void glClear(int mask) {
        android.graphics.Canvas canvas = i_2.b == null ? null : i_2.b.getCanvas();
        if (canvas != null) canvas.drawColor(android.graphics.Color.BLACK);
    }
}
