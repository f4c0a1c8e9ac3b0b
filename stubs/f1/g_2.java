package f1;

/** Stand-in for the engine's Files: a(path) = internal(path), an asset of the app. */
public class g_2 {
    public j1.a_2 a(String path) {
        return new j1.a_2(path);
    }
}
