package scene2d;

/** Stand-in for the engine's Group under its readable name. */
public class Group extends q1.e_2 {
    public Group() {
    }
}
