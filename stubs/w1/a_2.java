package w1;

/** Stand-in for the engine's ScreenViewport: one stage unit per screen pixel (the Stage reads the screen size). */
public class a_2 {
}
