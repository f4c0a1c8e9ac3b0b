package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdsSdk;
import ads.FullScreenCallback;
import ads.LoadRequest;

/**
 * Stand-in for the ads SDK's interstitial ad. Showing it calls onShown, then onDismissed.
 */
public class Interstitial {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, LoadRequest request, InterstitialLoadCallback cb) {
        boolean ok = AdsSdk.request(adUnitId);
        AdsSdk.post(() -> {
            if (ok) cb.onLoaded(new Interstitial());
            else cb.onFailedToLoad(AdsSdk.noFill(adUnitId));
        });
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Unlike the SDK, no ad appears; shown and dismissed are reported back to back.
        if (callback == null) return;
        callback.onShown();
        callback.onDismissed();
    }
}
