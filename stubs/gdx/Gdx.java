package gdx;

/** Stand-in for the engine's Gdx statics under readable names; the same objects as f1.i_2's (set by the backend). */
public class Gdx {
    public static f1.c_2 app;
    public static f1.g_2 files;
    public static f1.f_2 audio;
    public static f1.j_2 graphics;
    public static f1.k_2 input;
    public static f1.p_2 net;
    public static f1.l_2 gl;
}
