/*
 * Hosts the game view inside a ConstraintLayout and implements PlatformBridge, so the game can ask
 * for a banner, an interstitial, a rewarded video and an in-app review prompt. Each ad kind keeps
 * its own current unit id. A failed load moves that id from primary to secondary to tertiary.
 * After the tertiary fails, the banner and rewarded chains restart from primary a minute later. A
 * shown interstitial or a dismissed rewarded video resets its id to primary and preloads the next
 * ad. Ad objects are created and touched inside runOnUiThread, while earned rewards are handed to
 * the game through postRunnable.
 */
package com.pelvimex.domino;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ads.AdsSdk;
import ads.BannerListener;
import ads.BannerSize;
import ads.BannerView;
import ads.DisplayError;
import ads.FullScreenCallback;
import ads.LoadError;
import ads.LoadRequest;
import ads.RewardListener;

import app.game.GameScreen;

import backend.GameActivity;
import backend.GameConfig;

import core.Services;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

import platform.PlatformBridge;

import review.ReviewClient;
import review.ReviewClientFactory;
import review.ReviewToken;

import rewarded.Reward;
import rewarded.RewardVideo;
import rewarded.RewardVideoLoadCallback;

import startup.InitListener;
import startup.InitStatus;

import tasks.Operation;

public class AndroidLauncher extends GameActivity implements PlatformBridge {

    /**
     * Null while no banner is being loaded or shown; loadBannerAd returns early while it is set,
     * and the failure path clears it so the next unit can load.
     */
    private BannerView bannerAd;
    private Interstitial interstitialAd;
    private RewardVideo rewardedAd;
    /**
     * Last requested banner visibility, stored even with no banner so that a banner loading later
     * starts shown or hidden to match.
     */
    private boolean adVisible = true;
    private String bannerUnitTertiary = "YOUR_BANNER_AD_UNIT_ID_TERTIARY";
    private String bannerUnitSecondary = "YOUR_BANNER_AD_UNIT_ID_SECONDARY";
    private String bannerUnitPrimary = "YOUR_BANNER_AD_UNIT_ID_PRIMARY";
    private String interstitialUnitTertiary = "YOUR_INTERSTITIAL_AD_UNIT_ID_TERTIARY";
    private String interstitialUnitSecondary = "YOUR_INTERSTITIAL_AD_UNIT_ID_SECONDARY";
    private String interstitialUnitPrimary = "YOUR_INTERSTITIAL_AD_UNIT_ID_PRIMARY";
    private String rewardedUnitTertiary = "YOUR_REWARDED_AD_UNIT_ID_TERTIARY";
    private String rewardedUnitSecondary = "YOUR_REWARDED_AD_UNIT_ID_SECONDARY";
    private String rewardedUnitPrimary = "YOUR_REWARDED_AD_UNIT_ID_PRIMARY";
    /**
     * The three current unit ids start at primary and are compared by value against the fixed unit
     * fields to pick the next fallback.
     */
    private String bannerUnitCurrent = bannerUnitPrimary;
    private String interstitialUnitCurrent = interstitialUnitPrimary;
    private String rewardedUnitCurrent = rewardedUnitPrimary;
    private RelativeLayout.LayoutParams adLayoutParams;
    private ConstraintLayout rootLayout;
    /**
     * Created in onCreate; the rewarded callbacks call into it to report a loaded ad and to add
     * gold.
     */
    private GameScreen gameInstance;
    /**
     * Assigned as the last step of onCreate.
     */
    private ReviewClient reviewClient;

    /**
     * Called with the finished requestReview operation; on success its result is the token that
     * launchReview needs, and RateCallback logs when the review flow ends.
     */
    private void launchReviewFlow(Operation request) {
        if (request.isSuccessful()) {

            // The raw Operation type makes getResult untyped, so the token is cast back here.
            ReviewToken reviewInfo = (ReviewToken) request.getResult();
            reviewClient.launchReview(this, reviewInfo).addOnCompleteListener(new RateCallback(this));
        } else {
            // There was some problem, continue regardless of errors.
            Services.app.log("ANDROID RATE", "showRateApp başarısız!!!");
        }
    }

    @Override
    public void showRateApp() {
        // reviewClient is only set at the end of onCreate, so this must not run before onCreate
        // has finished.
        Operation<ReviewToken> request = reviewClient.requestReview();
        request.addOnCompleteListener(task -> {
            launchReviewFlow(task);
        });
    }


    private void loadBannerAd() {
        if (bannerAd != null) {
            return;
        }

        // The view is built inside the posted runnable, so bannerAd is still null when this method
        // returns off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh view is made for each attempt, because a failed one is destroyed and
                // dropped.
                bannerAd = new BannerView(AndroidLauncher.this);
                // The generated id lets the ConstraintSet below address the banner.
                bannerAd.setId(View.generateViewId());
                bannerAd.setAdUnitId(bannerUnitCurrent);

                bannerAd.setAdSize(BannerSize.STANDARD);

                bannerAd.setAdListener(new BannerListener() {

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(LoadError adError) {
                        Log.d("Banner", "banner onAdFailedToLoad adError: " + adError.getMessage());
                        // Guards the case where the field was already cleared before this callback
                        // ran.
                        if (bannerAd != null) {
                            rootLayout.removeView(bannerAd);
                            bannerAd.destroy();
                        }
                        // Clearing the field before the retry lets the early return in
                        // loadBannerAd pass.
                        bannerAd = null;

                        // Fall back to the next ad unit; after the tertiary, start over from the
                        // primary a minute later, so that a brief outage does not end the banner.
                        if (bannerUnitCurrent.equals(bannerUnitPrimary)) {
                            bannerUnitCurrent = bannerUnitSecondary;
                            loadBannerAd();

                        } else if (bannerUnitCurrent.equals(bannerUnitSecondary)) {
                            bannerUnitCurrent = bannerUnitTertiary;
                            loadBannerAd();
                        } else {
                            bannerUnitCurrent = bannerUnitPrimary;
                            // Example: primary, secondary and tertiary all fail, so the id goes
                            // back to primary and the next load runs on the UI thread 60000 ms
                            // later.
                            rootLayout.postDelayed(AndroidLauncher.this::loadBannerAd, 60000);
                        }
                    }

                    @Override
                    public void onAdLoaded() {

                        // The visibility follows adVisible before the view is added, so a banner
                        // hidden earlier never flashes on screen.
                        bannerAd.setVisibility(adVisible ? View.VISIBLE : View.GONE);

                        Log.d("Banner", "banner onAdLoaded");

                        // Add the bannerAd to the layout
                        rootLayout.addView(bannerAd);

                        // Pin the bannerAd to the bottom, centred horizontally
                        ConstraintSet constraintSet = new ConstraintSet();
                        // Cloned after addView, so the set holds the banner as well as the game
                        // view, and applyTo keeps the constraints of both.
                        constraintSet.clone(rootLayout);


                        // Tying both the left and right edges to the parent centres the banner
                        // horizontally.
                        constraintSet.connect(bannerAd.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                        constraintSet.connect(bannerAd.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);

                        constraintSet.connect(bannerAd.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                        constraintSet.applyTo(rootLayout);

                        bannerAd.setBackgroundColor(Color.TRANSPARENT);
                        // Posts the stored visibility once more to the UI thread, in case
                        // setAdVisible was called while the load was in flight.
                        setAdVisible(adVisible);
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });

                LoadRequest adRequest = new LoadRequest.Builder().build();
                bannerAd.loadAd(adRequest);


            }
        });


    }

    /**
     * Callable from any thread; the field is written at once, while the view is changed later on
     * the UI thread.
     */
    @Override
    public void setAdVisible(final boolean visible) {
        adVisible = visible;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    // Changes visibility only when it differs from the request; a view in the
                    // INVISIBLE state is left untouched.
                    if ((!visible && bannerAd.getVisibility() == View.VISIBLE) || (visible && bannerAd.getVisibility() == View.GONE)) {

                        // Show or hide the banner.
                        bannerAd.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }


    @Override
    public void showInterstitialAd() {
        // The next load chain starts again from the primary unit. Set before runOnUiThread, which
        // runs at once when called on the UI thread.
        interstitialUnitCurrent = interstitialUnitPrimary;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Show the loaded interstitial.
                if (interstitialAd != null) {
                    // The reference is kept until onShown clears it.
                    interstitialAd.show(AndroidLauncher.this);

                } else {
                    // With no ad ready nothing is shown on this call; the load started here only
                    // prepares the ad for a later call.
                    loadInterstitialAd();
                }
            }
        });
    }

    private void loadInterstitialAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadRequest adRequest = new LoadRequest.Builder().build();


                // Takes the current unit id at the moment the load starts; the callbacks below
                // advance or reset it.
                Interstitial.load(AndroidLauncher.this, interstitialUnitCurrent, adRequest, new InterstitialLoadCallback() {
                    @Override
                    public void onFailedToLoad(LoadError adError) {
                        // Handle the error.
                        interstitialAd = null;
                        // When the tertiary unit fails, neither branch matches, so no further load
                        // starts until showInterstitialAd or onShown begins one.
                        if (interstitialUnitCurrent.equals(interstitialUnitPrimary)) {
                            interstitialUnitCurrent = interstitialUnitSecondary;
                            loadInterstitialAd();

                        } else if (interstitialUnitCurrent.equals(interstitialUnitSecondary)) {
                            interstitialUnitCurrent = interstitialUnitTertiary;
                            loadInterstitialAd();
                        }
                    }

                    @Override
                    public void onLoaded(Interstitial ad) {
                        // The full-screen callback is attached here, before any show, so onShown
                        // can start the next load.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenCallback(new FullScreenCallback() {
                            @Override
                            public void onDismissed() {

                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onFailedToShow(DisplayError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onShown() {
                                // Called when fullscreen content is shown.
                                // Drop the reference so it is not shown a second time.
                                interstitialAd = null;
                                // Each new load chain after a show starts again from the primary
                                // unit.
                                interstitialUnitCurrent = interstitialUnitPrimary;
                                loadInterstitialAd();
                                Log.d("TAG", "The ad was shown.");
                            }
                        });


                    }
                });
            }
        });


    }

    /**
     * Does nothing while no rewarded ad is loaded; the game learns that an ad is ready through
     * rewardedAdLoaded.
     */
    @Override
    public void showRewardedAd() {

        if (rewardedAd != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedAd.show(AndroidLauncher.this, new RewardListener() {
                        @Override
                        public void onRewardEarned(Reward rewardItem) {

                            // The reward is credited on the game's own thread, before its next frame.
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {

                                    // One addGold call per earned reward; the amount is decided
                                    // inside GameScreen.
                                    gameInstance.addGold();
                                }
                            });
                        }
                    });
                }
            });

        }
    }

    @Override
    public void onPauseGame() {

    }

    /**
     * Each successful load replaces rewardedAd, which stays set until the ad is dismissed or a
     * load fails.
     */
    private void loadRewardedAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadRequest adRequest = new LoadRequest.Builder().build();

                RewardVideo.load(AndroidLauncher.this, rewardedUnitCurrent, adRequest, new RewardVideoLoadCallback() {
                    @Override
                    public void onFailedToLoad(LoadError loadAdError) {
                        // Handle the error.
                        rewardedAd = null;
                        // Units are compared here ignoring case. When the tertiary unit fails,
                        // a message is printed and the chain starts over from the primary a
                        // minute later, so that a brief outage does not end rewarded ads.
                        if (rewardedUnitCurrent.equalsIgnoreCase(rewardedUnitPrimary)) {
                            rewardedUnitCurrent = rewardedUnitSecondary;
                            loadRewardedAd();
                        } else if (rewardedUnitCurrent.equalsIgnoreCase(rewardedUnitSecondary)) {
                            rewardedUnitCurrent = rewardedUnitTertiary;
                            loadRewardedAd();
                        } else {
                            System.out.println("video reklm yuklenmedi");
                            rewardedUnitCurrent = rewardedUnitPrimary;
                            rootLayout.postDelayed(AndroidLauncher.this::loadRewardedAd, 60000);
                        }

                    }

                    @Override
                    public void onLoaded(RewardVideo ad) {
                        // The game is told an ad is ready in the same UI-thread callback that
                        // stores it, so showRewardedAd, which checks the field before it posts,
                        // can use the ad once the callback has returned.
                        gameInstance.rewardedAdLoaded();
                        rewardedAd = ad;
                        rewardedAd.setFullScreenCallback(new FullScreenCallback() {
                            @Override
                            public void onDismissed() {
                                // Dismissal ends this ad's use, so the chain restarts at primary
                                // and preloads the next video.
                                rewardedAd = null;
                                rewardedUnitCurrent = rewardedUnitPrimary;
                                loadRewardedAd();
                            }

                            @Override
                            public void onFailedToShow(DisplayError adError) {
                                // Called when ad fails to show.
                            }

                            @Override
                            public void onShown() {
                                // Called when ad is shown.
                            }
                        });


                    }
                });
            }
        });


    }

    /**
     * The steps run in order: SDK init, game and view, layout, content view, ad loads, then the
     * review client.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the ads SDK.
        AdsSdk.initialize(this, new InitListener() {
            @Override
            public void onInitialized(InitStatus initializationStatus) {
            }
        });

        // The launcher passes itself as the PlatformBridge the game calls for ads and the review
        // prompt.
        gameInstance = new GameScreen(this);
        GameConfig config = new GameConfig();
        config.useImmersiveMode = true;

        // With immersive mode set in the config, the returned view fills the root layout.
        View gameView = initializeForView(gameInstance, config);

        // Get the screen's height
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Example: a height of 2400 px makes the 6% banner area (int)(2400 * 0.06f) = 144 px tall.
        int screenHeight = displayMetrics.heightPixels;


        // Banner area height: 6% of the screen height
        adLayoutParams = new RelativeLayout.LayoutParams(0, (int) (screenHeight * 0.06f));

        rootLayout = new ConstraintLayout(this);

        // Initialize a ConstraintSet
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);


        // ConstraintSet works by view id, so the game view needs an id before it is added.
        int viewId = View.generateViewId();
        gameView.setId(viewId);
        rootLayout.addView(gameView);


        ConstraintSet constraintSet2 = new ConstraintSet();
        constraintSet2.clone(rootLayout);


        // These constraints are built but never applied to the layout.
        constraintSet2.connect(gameView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        constraintSet2.connect(gameView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet2.connect(gameView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        constraintSet2.connect(gameView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);

        // Set the content view to the root layout
        setContentView(rootLayout);


        // Load the ads
        loadBannerAd();
        // The ad loads come after rootLayout is built and set as content, because the banner adds
        // itself to it and the banner and rewarded failure paths post their retries on it.
        loadInterstitialAd();
        loadRewardedAd();

         // Created last; until this runs, showRateApp has no client to use.
         reviewClient = ReviewClientFactory.create(this);
    }
}
