package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's drawable manager: get() the shared instance, getDrawable(context, id) the drawable. */
public final class AppCompatDrawableManager {
    private static final AppCompatDrawableManager INSTANCE = new AppCompatDrawableManager();

    public static AppCompatDrawableManager get() { return INSTANCE; }

    public Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }
}
