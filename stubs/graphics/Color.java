package graphics;

/** Stand-in for the engine's Color under its readable name; the constants (e WHITE, i BLACK, ...) are inherited. */
public class Color extends k1.b_2 {
    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
