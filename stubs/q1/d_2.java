package q1;

/** Stand-in for the engine's EventListener. Returns true when it handled the event. */
public interface d_2 {
    boolean handle(c_2 event);
}
