/*
 * Loads ColorStateList resources. On API 23 and above it hands the work to
 * Context.getColorStateList. Below that it inflates the XML itself with ColorStateListInflater and
 * caches the result per Context and resource id, together with the configuration in force at the
 * time. A later lookup under a different configuration drops the stale entry, so the list is
 * inflated again. The cache is a weak-keyed map guarded by cacheLock. Ids that resolve to a plain
 * color int are not inflated here; ContextCompat handles them, as it does lists that fail to
 * inflate.
 */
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

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;

import colors.ColorStateListInflater;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class ColorResources {
    // One TypedValue per thread, reused by isColorResource; being per-thread, concurrent callers
    // never overwrite each other's value.
    private static final ThreadLocal<TypedValue> typedValueCache;
    // Weak keys let a Context that nothing else holds be collected together with its cached lists.
    private static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache;
    // Every read and write of colorStateListCache happens inside a block synchronized on this
    // lock.
    private static final Object cacheLock;

    private static void addToCache(Context context, int resId, ColorStateList list) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> sparseArray = colorStateListCache.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                colorStateListCache.put(context, sparseArray);
            }
            // Stores the configuration as of now, so getCachedColorStateList can tell later
            // whether the entry still applies; adding the same id again replaces the entry.
            sparseArray.append(resId, new CachedColorStateList(list, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> sparseArray = colorStateListCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CachedColorStateList cachedColorStateList = sparseArray.get(resId);
                if (cachedColorStateList != null) {
                    // Example: after a rotation or a night-mode switch the configurations differ,
                    // so the entry is removed and null is returned, which makes the caller inflate
                    // afresh.
                    if (cachedColorStateList.configuration.equals(context.getResources().getConfiguration())) {
                        return cachedColorStateList.colorStateList;
                    }
                    sparseArray.remove(resId);
                }
            }
            return null;
        }
    }

    // Below API 23 the order is cache, then own inflation, then ContextCompat.
    public static ColorStateList loadColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList cachedColorStateList = getCachedColorStateList(context, resId);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflatedColorStateList = inflateColorStateList(context, resId);
        // Null means the id is a plain color or inflation failed; such results are not cached.
        if (inflatedColorStateList == null) {
            return ContextCompat.getColorStateList(context, resId);
        }
        addToCache(context, resId, inflatedColorStateList);
        return inflatedColorStateList;
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Delegates to the shared AppCompatDrawableManager instance.
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }


    private static TypedValue obtainTypedValue() {
        // A TypedValue is created only on a thread's first call; later calls reuse it.
        TypedValue typedValue = typedValueCache.get();
        if (typedValue != null) {
            return typedValue;
        }
        typedValue = new TypedValue();
        typedValueCache.set(typedValue);
        return typedValue;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color int has no XML to parse, so it is left to the fallback.
        if (isColorResource(context, resId)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(resId);
        try {
            return ColorStateListInflater.inflate(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            // The parser is closed on both the success path and the failure path.
            xml.close();
        }
    }

    // True when the resource resolves to a plain color int (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT)
    private static boolean isColorResource(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue typedValue = obtainTypedValue();
        resources.getValue(resId, typedValue, true);
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    static {
        // The map starts with capacity zero, since it stays empty until the first inflation below
        // API 23.
        typedValueCache = new ThreadLocal<>();
        colorStateListCache = new WeakHashMap<>(0);
        cacheLock = new Object();
    }

    // Pairs a list with the configuration it was inflated under.
    private static class CachedColorStateList {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
