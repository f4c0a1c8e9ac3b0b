package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's resource manager: h() the shared instance, j(context, id) the drawable. */
public final class s1_2 {
    private static final s1_2 INSTANCE = new s1_2();

    public static s1_2 h() { return INSTANCE; }

    public Drawable j(Context context, int id) { return context.getDrawable(id); }
}
