/*
 * Each call here allocates a new action, whereas the engine's Actions obtain them from pools,
 * freeing each back when it leaves its actor.
 */
package r1;

/** Stand-in for the engine's Actions factory, under the engine's letters (engine-api.md 3.14). */
public class a_2 {
    /** alpha(a), instant */
    public static b_2 b(float alpha) {
        return new b_2(alpha, 0);
    }

    public static b_2 c(float alpha, float duration) {
        return new b_2(alpha, duration);
    }

    /** delay */
    public static c_2 e(float duration) {
        return new c_2(duration);
    }

    /** moveTo(x, y), instant */
    public static e_2 f(float x, float y) {
        return new e_2(x, y, 0);
    }

    public static e_2 g(float x, float y, float duration) {
        return new e_2(x, y, duration);
    }

    /** parallel */
    public static f_2 i(q1.a_2 a1, q1.a_2 a2) {
        return new f_2(a1, a2);
    }

    public static f_2 j(q1.a_2 a1, q1.a_2 a2, q1.a_2 a3) {
        return new f_2(a1, a2, a3);
    }

    /** rotateTo */
    public static g_2 k(float rotation, float duration) {
        return new g_2(rotation, duration);
    }

    /** run */
    public static h_2 m(Runnable runnable) {
        return new h_2(runnable);
    }

    /** scaleTo(x, y), instant */
    public static i_2 n(float x, float y) {
        return new i_2(x, y, 0);
    }

    public static i_2 o(float x, float y, float duration) {
        return new i_2(x, y, duration);
    }

    /** sequence */
    public static j_2 q(q1.a_2 a1) {
        return new j_2(a1);
    }

    public static j_2 r(q1.a_2 a1, q1.a_2 a2) {
        return new j_2(a1, a2);
    }

    public static j_2 s(q1.a_2 a1, q1.a_2 a2, q1.a_2 a3) {
        return new j_2(a1, a2, a3);
    }

    public static j_2 t(q1.a_2 a1, q1.a_2 a2, q1.a_2 a3, q1.a_2 a4) {
        return new j_2(a1, a2, a3, a4);
    }

    public static j_2 u(q1.a_2 a1, q1.a_2 a2, q1.a_2 a3, q1.a_2 a4, q1.a_2 a5) {
        return new j_2(a1, a2, a3, a4, a5);
    }
}
