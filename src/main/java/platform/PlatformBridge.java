package platform;

/**
 * What the game asks of the platform that hosts it: the banner, the interstitial and rewarded ads,
 * the rate prompt, and a pause notice. AndroidLauncher implements it.
 */
public interface PlatformBridge {
    void showRateApp();

    void setAdVisible(boolean visible);

    void showInterstitialAd();

    void showRewardedAd();

    void onPauseGame();
}
