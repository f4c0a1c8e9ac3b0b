package f1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Stand-in for the engine's Application: the Android type, preferences on SharedPreferences, log. */
public class c_2 {
    /** ApplicationType. */
    public enum a_2 { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    private final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public a_2 a() {
        return a_2.Android;
    }

    public gdx.Preferences getPreferences(String name) {
        return new Prefs(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Reads go to the stored values; writes wait in an editor until flush(), as on the engine's Android side. */
    static final class Prefs implements gdx.Preferences {
        private final SharedPreferences sp;
        private SharedPreferences.Editor editor;

        Prefs(SharedPreferences sp) {
            this.sp = sp;
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) editor = sp.edit();
            return editor;
        }

        public boolean getBoolean(String key, boolean def) { return sp.getBoolean(key, def); }
        public String getString(String key, String def) { return sp.getString(key, def); }
        public int a(String key, int def) { return sp.getInt(key, def); }
        public boolean b(String key) { return sp.getBoolean(key, false); }
        public int d(String key) { return sp.getInt(key, 0); }

        public gdx.Preferences putBoolean(String key, boolean v) { edit().putBoolean(key, v); return this; }
        public gdx.Preferences putString(String key, String v) { edit().putString(key, v); return this; }
        public gdx.Preferences c(String key, int v) { edit().putInt(key, v); return this; }

        public void flush() {
            // commit writes synchronously before returning, whereas the engine's Android
            // preferences flush with apply, which returns at once.
            if (editor != null) editor.commit();
            editor = null;
        }
    }
}
