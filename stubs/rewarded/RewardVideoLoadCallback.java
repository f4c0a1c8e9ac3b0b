package rewarded;

import ads.LoadError;

/**
 * Stand-in for the ads SDK's rewarded video load callback.
 */
public abstract class RewardVideoLoadCallback {
    public void onLoaded(RewardVideo ad) {}
    public void onFailedToLoad(LoadError error) {}
}
