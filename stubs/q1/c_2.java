package q1;

/** Stand-in for the engine's scene2d Event: the actor it was fired on and the one whose listener sees it. */
public class c_2 {
    public h_2 stage;
    public b_2 target;
    public b_2 listenerActor;
    public boolean handled;

    public void handle() {
        handled = true;
    }
}
