package interstitial;

import ads.LoadError;

/**
 * Stand-in for the ads SDK's interstitial load callback.
 */
public abstract class InterstitialLoadCallback {
    public void onLoaded(Interstitial ad) {}
    public void onFailedToLoad(LoadError error) {}
}
