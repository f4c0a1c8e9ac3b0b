package r1;

/**
 * Stand-in for the engine's SequenceAction: acts its actions one after another (the next one starts
 * on the frame after the previous one finished).
 */
public class j_2 extends f_2 {
    private int index;

    public j_2(q1.a_2... actions) {
        super(actions);
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true; // removed from its actor meanwhile
            index++;
        }
        return index >= actions.size();
    }
}
