package app.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pelvimex.domino.AndroidLauncher;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.game.GameScreen;
import q1.b_2;
import q1.e_2;
import q1.h_2;

/** Launches the app under Robolectric and plays it as a person would: taps, drags, the clock. */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final GameScreen game;

    public GameDriver() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        game = (GameScreen) field(activity, "gameInstance");
        idle(100);
    }

    public static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The centre of an actor in stage coordinates (y up), through its ancestors' position and scale. */
    public static float[] centre(b_2 a) {
        float x = a.G() / 2, y = a.w() / 2;
        for (b_2 p = a; p != null; p = p.getParent()) {
            x = p.H() + p.y() + (x - p.y()) * p.C();
            y = p.J() + p.z() + (y - p.z()) * p.D();
        }
        return new float[]{x, y};
    }

    /** Sends a touch event to the game view at (x, y) in stage coordinates (y up). */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        float screenY = f1.i_2.b.getHeight() - y;
        activity.getGameView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, screenY, 0));
    }

    public void tap(b_2 a) {
        float[] c = centre(a);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        idle(50);
    }

    /** The first visible Label on the stage whose text equals text, or null. */
    public static s1.c_2 label(h_2 stage, String text) {
        return find(stage.getRoot(), s1.c_2.class, text);
    }

    public static <T extends b_2> T find(b_2 a, Class<T> type, String text) {
        if (!a.O()) return null;
        if (type.isInstance(a) && (text == null || !(a instanceof s1.c_2) || text.contentEquals(((s1.c_2) a).w0())))
            return type.cast(a);
        if (a instanceof e_2)
            for (b_2 c : ((e_2) a).getChildren()) {
                T found = find(c, type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texture an Image shows, or null for any other actor. */
    public static k1.m_2 texture(b_2 a) {
        return a instanceof s1.b_2 && ((s1.b_2) a).u0() instanceof t1.h_2
                ? ((t1.h_2) ((s1.b_2) a).u0()).getRegion().getTexture() : null;
    }

    public void pref(String key, int value) {
        game.prefs.c(key, value);
        game.prefs.flush();
    }

    public String text(String key) {
        return game.bundle.d(key);
    }
}
