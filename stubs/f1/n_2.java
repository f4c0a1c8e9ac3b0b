package f1;

/**
 * Stand-in for the engine's InputProcessor: receives touch events in screen pixels (y pointing down).
 * Each method returns true when it handled the event.
 */
public interface n_2 {
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean touchUp(int screenX, int screenY, int pointer, int button);
}
