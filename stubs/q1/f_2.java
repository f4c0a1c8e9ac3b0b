package q1;

/** Stand-in for the engine's InputEvent: a touch down, drag, up, enter or exit at a stage point. */
public class f_2 extends c_2 {
    public enum Type { touchDown, touchUp, touchDragged, enter, exit }

    public Type type;
    public float stageX, stageY;
    public int pointer, button;
    /** For enter: the actor left; for exit: the actor entered (may be null). */
    public b_2 relatedActor;

    /** The event's stage point in the given actor's local coordinates. */
    public n1.i_2 toCoordinates(b_2 actor) {
        n1.i_2 p = new n1.i_2(stageX, stageY);
        if (actor != null) actor.stageToLocal(p);
        return p;
    }
}
