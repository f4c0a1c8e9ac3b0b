package f1;

/** Stand-in for the engine's Audio: no sound device, so it hands out stand-in sounds and music. */
public class f_2 {
    public audio.Sound newSound(j1.a_2 file) {
        return new audio.Sound(file);
    }

    public audio.Music newMusic(j1.a_2 file) {
        return new audio.Music(file);
    }
}
