package k1;

/**
 * Stand-in for the engine's Color: r, g, b, a in 0..1 (fields a, b, c, d) and the named constants
 * in the engine's declaration order.
 */
public class b_2 {
    public float a, b, c, d;

    public static final b_2 e = new b_2(1f, 1f, 1f, 1f);
    public static final b_2 f = new b_2(0.75f, 0.75f, 0.75f, 1f);
    public static final b_2 g = new b_2(0.5f, 0.5f, 0.5f, 1f);
    public static final b_2 h = new b_2(0.25f, 0.25f, 0.25f, 1f);
    public static final b_2 i = new b_2(0f, 0f, 0f, 1f);
    public static final b_2 k = new b_2(0f, 0f, 0f, 0f);
    public static final b_2 l = new b_2(0f, 0f, 1f, 1f);
    public static final b_2 s = new b_2(0f, 1f, 0f, 1f);
    public static final b_2 x = new b_2(1f, 1f, 0f, 1f);

    public b_2() {
    }

    public b_2(float r, float g, float b, float a) {
        // Unlike the engine's constructor, the values are stored without clamping to 0..1.
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    public b_2(b_2 other) {
        this(other.a, other.b, other.c, other.d);
    }

    /** valueOf: "#rrggbb", "rrggbb" or "rrggbbaa". */
    public static b_2 m(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        int r = Integer.parseInt(h.substring(0, 2), 16);
        int g = Integer.parseInt(h.substring(2, 4), 16);
        int b = Integer.parseInt(h.substring(4, 6), 16);
        int a = h.length() >= 8 ? Integer.parseInt(h.substring(6, 8), 16) : 255;
        return new b_2(r / 255f, g / 255f, b / 255f, a / 255f);
    }

    public b_2 set(b_2 other) {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
        return this;
    }

    /** This colour as an android.graphics.Color int (ARGB). */
    public int toArgb() {
        return android.graphics.Color.argb(clamp(d), clamp(a), clamp(b), clamp(c));
    }

    private static int clamp(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) return false;
        b_2 other = (b_2) o;
        // Exact float comparison, where the engine compares the colours packed to 8 bits per
        // channel, so near-equal colours differ here.
        return a == other.a && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }

    @Override
    public String toString() {
        return String.format("%08x", ((clamp(a) << 24) | (clamp(b) << 16) | (clamp(c) << 8) | clamp(d)));
    }
}
