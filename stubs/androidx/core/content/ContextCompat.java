package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;

/** Stand-in for AndroidX ContextCompat: only getColorStateList. */
public final class ContextCompat {
    private ContextCompat() {}

    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList(Context context, int id) {
        // Below API 23 this stub ignores the context's theme, unlike AndroidX, which applies it.
        return Build.VERSION.SDK_INT >= 23 ? context.getColorStateList(id)
                : context.getResources().getColorStateList(id);
    }
}
