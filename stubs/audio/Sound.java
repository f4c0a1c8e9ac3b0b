package audio;

/** Stand-in for the engine's Sound: there is no sound device, so it checks the asset exists and counts its plays. */
public class Sound {
    private final String path;
    private int plays;

    public Sound(j1.a_2 file) {
        if (!file.exists()) throw new RuntimeException("Couldn't load sound " + file.path());
        path = file.path();
    }

    /** play; returns the play's id (the count so far). */
    public long e() {
        return ++plays;
    }

    public int getPlayCount() {
        return plays;
    }

    public String getPath() {
        return path;
    }
}
