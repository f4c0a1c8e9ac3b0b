package f1;

/**
 * Stand-in for the engine's Gdx holder: the current application, graphics, audio, input, files, net
 * and GL objects, set by the backend (backend.GameActivity) before the game's create runs.
 */
public class i_2 {
    public static c_2 a;
    public static j_2 b;
    public static f_2 c;
    public static k_2 d;
    public static g_2 e;
    public static p_2 f;
    public static l_2 g;
}
