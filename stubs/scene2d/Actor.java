package scene2d;

/** Stand-in for the engine's Actor under its readable name: an empty alias above every concrete actor. */
public abstract class Actor extends q1.b_2 {
}
