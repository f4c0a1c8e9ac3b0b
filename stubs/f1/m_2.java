package f1;

import java.util.ArrayList;

/** Stand-in for the engine's InputMultiplexer: offers each event to its processors in order until one handles it. */
public class m_2 implements n_2 {
    private final ArrayList<n_2> processors = new ArrayList<>();

    public void a(n_2 processor) {
        processors.add(processor);
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        for (n_2 p : new ArrayList<>(processors)) if (p.touchDown(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        for (n_2 p : new ArrayList<>(processors)) if (p.touchDragged(x, y, pointer)) return true;
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        for (n_2 p : new ArrayList<>(processors)) if (p.touchUp(x, y, pointer, button)) return true;
        return false;
    }
}
