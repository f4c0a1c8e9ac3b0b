package r1;

/** Stand-in for the engine's RunnableAction: runs its Runnable once, then is done. */
public class h_2 extends q1.a_2 {
    private final Runnable runnable;
    private boolean ran;

    public h_2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }
}
