package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import startup.InitListener;
import startup.InitStatus;

/**
 * Stand-in for the ads SDK entry point. No network: every load succeeds unless a test marked its
 * unit id as failing. Keeps the unit ids asked for, in order, for tests (banner, interstitial, rewarded).
 */
public final class AdsSdk {
    private static final Set<String> failingUnits = new HashSet<>();
    private static final List<String> requestedUnits = new ArrayList<>();

    public static void initialize(Context context, InitListener listener) {
        post(() -> listener.onInitialized(new InitStatus()));
    }

    /** Test hook: loads of this unit id fail while failing is true. */
    public static void setFailingUnit(String unitId, boolean failing) {
        if (failing) failingUnits.add(unitId);
        else failingUnits.remove(unitId);
    }

    /** The unit ids that loads were asked for, oldest first. */
    public static List<String> getRequestedUnits() {
        return new ArrayList<>(requestedUnits);
    }

    public static void reset() {
        failingUnits.clear();
        requestedUnits.clear();
    }

    /** Records a load of unitId and tells whether it succeeds. */
    public static boolean request(String unitId) {
        requestedUnits.add(unitId);
        return !failingUnits.contains(unitId);
    }

    public static LoadError noFill(String unitId) {
        return new LoadError("No ad to show for unit " + unitId);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
