package ads;

/**
 * Stand-in for the ads SDK's banner listener; override what you need.
 */
public abstract class BannerListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadError error) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
