package f1;

/** Stand-in for the engine's Screen under its short name; the same as gdx.Screen. */
public interface r_2 extends gdx.Screen {
}
