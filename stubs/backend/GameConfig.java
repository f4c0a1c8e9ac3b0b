package backend;

/** Stand-in for the engine's Android application configuration; the flag is only stored. */
public class GameConfig {
    public boolean useImmersiveMode;
}
