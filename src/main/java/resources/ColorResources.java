package resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.s1_2;
import androidx.core.content.ContextCompat;

import colors.ColorStateListInflater;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class ColorResources {
    private static final ThreadLocal<TypedValue> typedValueCache;
    private static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache;
    private static final Object cacheLock;

    private static void addToCache(Context context, int i, ColorStateList list) {
        // Every read and write of the per-context cache happens under cacheLock, because
        // WeakHashMap and SparseArray are not synchronized.
        synchronized (cacheLock) {
            WeakHashMap<Context, SparseArray<CachedColorStateList>> weakHashMap = colorStateListCache;
            SparseArray<CachedColorStateList> sparseArray = weakHashMap.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                weakHashMap.put(context, sparseArray);
            }
            // append replaces an entry already stored under the same id. The configuration is kept
            // so a later lookup can tell whether the entry is stale.
            sparseArray.append(i, new CachedColorStateList(list, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int i) {
        synchronized (cacheLock) {
            // A context that was never cached, or has an empty array, yields null, which tells the
            // caller to inflate.
            SparseArray<CachedColorStateList> sparseArray = colorStateListCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CachedColorStateList cachedColorStateList = sparseArray.get(i);
                if (cachedColorStateList != null) {
                    if (cachedColorStateList.configuration.equals(context.getResources().getConfiguration())) {
                        return cachedColorStateList.colorStateList;
                    }
                    // A configuration change (for example rotation or night mode) makes the entry
                    // stale, so it is dropped and the caller inflates again.
                    sparseArray.remove(i);
                }
            }
            return null;
        }
    }

    public static ColorStateList loadColorStateList(Context context, int i) {
        // From API 23 the framework resolves theme-aware color state lists itself, so the local
        // cache is used only on older releases.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        }
        ColorStateList cachedColorStateList = getCachedColorStateList(context, i);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflateColorStateList = inflateColorStateList(context, i);
        // Null means either a plain color or a failed inflate. Both fall through to ContextCompat
        // without caching.
        if (inflateColorStateList == null) {
            return ContextCompat.getColorStateList(context, i);
        }
        addToCache(context, i, inflateColorStateList);
        return inflateColorStateList;
    }

    public static Drawable getDrawable(Context context, int i) {
        return s1_2.h().j(context, i);
    }


    // One TypedValue per thread is reused on every lookup instead of allocating a new one each
    // time. Callers must read it before the same thread calls this again.
    private static TypedValue obtainTypedValue() {
        ThreadLocal<TypedValue> threadLocal = typedValueCache;
        TypedValue typedValue = threadLocal.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue typedValue2 = new TypedValue();
        threadLocal.set(typedValue2);
        return typedValue2;
    }

    private static ColorStateList inflateColorStateList(Context context, int i) {
        // Plain color values are not XML selectors, so they are left to ContextCompat rather than
        // parsed here.
        if (isColorResource(context, i)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(i);
        try {
            return ColorStateListInflater.inflate(resources, xml, context.getTheme());
        } catch (Exception e) {
            // This is not rethrown: the null return sends the caller to the framework fallback.
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            xml.close();
        }
    }

    // True when the resource resolves to a plain color int (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT)
    private static boolean isColorResource(Context context, int i) {
        Resources resources = context.getResources();
        TypedValue obtainTypedValue = obtainTypedValue();
        resources.getValue(i, obtainTypedValue, true);
        return obtainTypedValue.type >= 28 && obtainTypedValue.type <= 31;
    }

    static {
        ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
        typedValueCache = threadLocal;
        // Weak keys let an Activity context and its cached lists be collected once nothing else
        // holds the context.
        WeakHashMap<Context, SparseArray<CachedColorStateList>> weakHashMap = new WeakHashMap<>(0);
        colorStateListCache = weakHashMap;
        cacheLock = new Object();
    }

    private static class CachedColorStateList {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
