package u1;

import android.os.SystemClock;

/** Stand-in for the engine's TimeUtils on the main looper's clock: a() millis, c(t) timeSinceMillis. */
public class b0_2 {
    public static long a() {
        return SystemClock.uptimeMillis();
    }

    public static long c(long previous) {
        return a() - previous;
    }
}
