package q1;

/** Stand-in for the engine's scene2d Action: advanced by its actor's act(delta); act returns true when done. */
public abstract class a_2 {
    protected b_2 actor;

    public abstract boolean act(float delta);

    public b_2 getActor() {
        return actor;
    }

    /** Called with the actor when the action is added, with null when it is removed. */
    public void setActor(b_2 actor) {
        this.actor = actor;
    }
}
