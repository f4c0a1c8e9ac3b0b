/*
 * Show pays a fixed reward at once, unlike a real ad, which waits for the user.
 */
package rewarded;

import android.app.Activity;
import android.content.Context;

import ads.AdsSdk;
import ads.FullScreenCallback;
import ads.LoadRequest;
import ads.RewardListener;

/**
 * Stand-in for the ads SDK's rewarded video. Showing it calls onShown, pays a reward of 1, then
 * calls onDismissed.
 */
public class RewardVideo {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, LoadRequest request, RewardVideoLoadCallback cb) {
        boolean ok = AdsSdk.request(adUnitId);
        AdsSdk.post(() -> {
            if (ok) cb.onLoaded(new RewardVideo());
            else cb.onFailedToLoad(AdsSdk.noFill(adUnitId));
        });
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, RewardListener listener) {
        if (callback != null) callback.onShown();
        listener.onRewardEarned(new Reward(1, "reward"));
        if (callback != null) callback.onDismissed();
    }
}
