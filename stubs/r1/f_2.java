package r1;

import java.util.ArrayList;

/** Stand-in for the engine's ParallelAction: acts all its actions together; done when all are. */
public class f_2 extends q1.a_2 {
    protected final ArrayList<q1.a_2> actions = new ArrayList<>();
    private boolean complete;

    public f_2(q1.a_2... actions) {
        for (q1.a_2 a : actions) add(a);
    }

    public void add(q1.a_2 action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }

    @Override
    public void setActor(q1.b_2 actor) {
        for (q1.a_2 a : actions) a.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (int n = 0; n < actions.size() && actor != null; n++) {
            q1.a_2 a = actions.get(n);
            if (a.getActor() != null && !a.act(delta)) complete = false;
            if (actor == null) return true; // removed from its actor meanwhile
        }
        return complete;
    }
}
