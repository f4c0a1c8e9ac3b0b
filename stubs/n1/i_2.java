package n1;

/** Stand-in for the engine's Vector2: a point (x, y). */
public class i_2 {
    public float x, y;

    public i_2() {
    }

    public i_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public i_2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
