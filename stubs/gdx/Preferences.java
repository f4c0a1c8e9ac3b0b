package gdx;

/** Stand-in for the engine's Preferences: readable names plus the letters a getInteger(key, def), b getBoolean(key), c putInteger, d getInteger(key). */
public interface Preferences {
    boolean getBoolean(String key, boolean def);
    String getString(String key, String def);
    int a(String key, int def);
    boolean b(String key);
    int d(String key);
    Preferences putBoolean(String key, boolean value);
    Preferences putString(String key, String value);
    Preferences c(String key, int value);
    void flush();
}
