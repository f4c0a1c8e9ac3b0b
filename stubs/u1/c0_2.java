package u1;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the engine's Timer: tasks run once on the Android main looper after their delay (seconds). c = schedule, d = scheduleTask. */
public class c0_2 {
    private static final c0_2 INSTANCE = new c0_2();

    /** Timer.Task. Keep it free of visible fields and project-like method names (anonymous subclasses capture outer names). */
    public abstract static class a_2 implements Runnable {
        public a_2() {
        }

        public abstract void run();
    }

    public static a_2 c(a_2 task, float delaySeconds) {
        return INSTANCE.d(task, delaySeconds);
    }

    public a_2 d(a_2 task, float delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }
}
