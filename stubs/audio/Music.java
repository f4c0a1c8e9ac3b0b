package audio;

/** Stand-in for the engine's Music: there is no sound device, so it checks the asset exists and remembers its state. e() play, b() pause. */
public class Music {
    private final String path;
    private boolean playing, looping;

    public Music(j1.a_2 file) {
        if (!file.exists()) throw new RuntimeException("Couldn't load music " + file.path());
        path = file.path();
    }

    public void e() {
        playing = true;
    }

    public void b() {
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }

    public String getPath() {
        return path;
    }
}
