package core;

/** Stand-in for a second readable holder of the engine's application (app = gdx.Gdx.app = f1.i_2.a), plus the Android context whose assets are the internal files. */
public class Services {
    public static f1.c_2 app;
    public static android.content.Context context;
}
