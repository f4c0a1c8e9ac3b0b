/*
 * Plays AndroidLauncher through GameDriver while AdsSdk records every ad unit requested and fails
 * the units a test marks. The tests check that each ad kind falls back from the primary unit to
 * the secondary and then the tertiary. After all three fail, banner and rewarded ads start over
 * from the primary a minute later, and interstitials stop. They also check where the banner sits
 * in the layout and how it takes visibility, that an interstitial shows once per load, that a
 * rewarded video pays one gold, and that a failed review request is logged. AdsSdk and
 * ReviewClientFactory hold static state, so each test starts by resetting them.
 */
package com.pelvimex.domino;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import ads.AdsSdk;
import ads.BannerListener;
import ads.BannerView;
import ads.LoadError;
import app.menu.MenuScreen;
import app.support.GameDriver;
import review.ReviewClientFactory;

@RunWith(RobolectricTestRunner.class)
public class LauncherAdsTest {
    /**
     * A unit's tier index is its position here, from 0 for the primary to 2 for the tertiary.
     */
    static final String[] TIERS = {"PRIMARY", "SECONDARY", "TERTIARY"};
    GameDriver d;

    @Before
    public void reset() {
        // AdsSdk's failing set and request list are static and would otherwise carry over from
        // earlier tests.
        AdsSdk.reset();
        ReviewClientFactory.reset();
    }

    static String unit(String kind, int tier) {
        // For example, unit("BANNER", 1) gives YOUR_BANNER_AD_UNIT_ID_SECONDARY.
        return "YOUR_" + kind + "_AD_UNIT_ID_" + TIERS[tier];
    }

    /** The units of kind asked for so far, by tier index. */
    static List<String> asked(String kind) {
        List<String> r = new ArrayList<>();
        // Matching "_KIND_" with the underscores keeps each kind's units apart, and the list keeps
        // request order.
        for (String u : AdsSdk.getRequestedUnits()) if (u.contains("_" + kind + "_")) r.add(u);
        return r;
    }

    static List<String> units(String kind, int... tiers) {
        List<String> r = new ArrayList<>();
        for (int t : tiers) r.add(unit(kind, t));
        return r;
    }

    /** Launches with the given tiers of kind failing. */
    private void launch(String kind, int... failing) {
        // Units are marked as failing before the launch, so the launch's first requests already
        // fail.
        for (int t : failing) AdsSdk.setFailingUnit(unit(kind, t), true);
        d = new GameDriver();
    }

    private Object f(String name) {
        return GameDriver.field(d.activity, name);
    }

    private List<View> banners() {
        // The activity's private layout and ad fields are read by reflection.
        ViewGroup root = (ViewGroup) f("rootLayout");
        List<View> r = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof BannerView) r.add(root.getChildAt(i));
        return r;
    }

    private static int logged(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) if (i.msg.equals(msg)) n++;
        return n;
    }

    /** The label showing the string key on the stage that takes input. */
    private s1.c_2 label(String key) {
        // The label is looked up by its localised text, on the stage that currently takes input.
        return GameDriver.label((q1.h_2) f1.i_2.d.getInputProcessor(), d.text(key));
    }

    private int gold() {
        return d.game.prefs.d("goldCount");
    }

    /** Lets ms pass with the app in the background, so that no frames are drawn meanwhile. */
    private void inBackground(int ms) {
        d.controller.pause();
        d.idle(ms);
        d.controller.resume();
    }

    private static void await(BooleanSupplier c) throws InterruptedException {
        // Polls every 10 ms for up to 300 rounds, about 3 seconds, and returns quietly on timeout
        // so the assertion that follows reports the failure.
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void bannerFallsBackPrimarySecondaryTertiaryThenStartsOverAMinuteLater() {
        launch("BANNER", 0, 1, 2);
        d.idle(1000);
        // All three tiers were tried in order, and none was added to the layout.
        assertEquals(units("BANNER", 0, 1, 2), asked("BANNER"));
        assertNull(f("bannerAd"));
        assertTrue(banners().isEmpty());
        AdsSdk.reset(); // the outage is over
        inBackground(60000);
        // The reset cleared the request list, so after the minute only the primary appears, and
        // its banner is the only one in the layout.
        assertEquals(units("BANNER", 0), asked("BANNER"));
        assertEquals(List.of(f("bannerAd")), banners());
    }

    @Test
    public void interstitialFallsBackThenStopsAndShowWithNoneLoadedOnlyLoads() {
        launch("INTERSTITIAL", 0, 1, 2);
        d.idle(1000);
        assertEquals(units("INTERSTITIAL", 0, 1, 2), asked("INTERSTITIAL"));
        assertNull(f("interstitialAd"));
        AdsSdk.reset();
        // With nothing loaded, this call only requests the primary. The shown message stays
        // unlogged.
        d.activity.showInterstitialAd();
        d.idle(100);
        assertEquals(units("INTERSTITIAL", 0), asked("INTERSTITIAL"));
        assertNotNull(f("interstitialAd"));
        assertEquals(0, logged("TAG", "The ad was shown."));
    }

    @Test
    public void rewardedFallsBackThenStartsOverAMinuteLater() {
        launch("REWARDED", 0, 1, 2);
        d.idle(1000);
        assertEquals(units("REWARDED", 0, 1, 2), asked("REWARDED"));
        assertNull(f("rewardedAd"));
        // With every tier failed, the game has no video to offer; once the retry loads one, it
        // becomes ready.
        assertFalse(d.game.rewardedAdReady); // no video to offer
        AdsSdk.reset(); // the outage is over
        inBackground(60000);
        assertEquals(units("REWARDED", 0), asked("REWARDED"));
        assertNotNull(f("rewardedAd"));
        assertTrue(d.game.rewardedAdReady);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void loadedBannerIsAddedAtTheBottomCentred() {
        d = new GameDriver();
        d.game.showLevel(0, false);
        d.idle(100);
        ConstraintLayout root = (ConstraintLayout) f("rootLayout");
        View b = (View) f("bannerAd");
        assertEquals(List.of(b), banners());
        assertEquals(units("BANNER", 0), asked("BANNER"));
        // Side numbers follow ConstraintLayout's LEFT=1, RIGHT=2, TOP=3 and BOTTOM=4, so the
        // banner is tied to the parent on every side except the top.
        for (int side = 1; side <= 4; side++) assertEquals(side != 3, root.isConnectedToParent(b, side));
        assertEquals(root.getHeight(), b.getBottom());
        assertTrue(b.getWidth() > 0 && b.getWidth() < root.getWidth());
        // Equal gaps on the left and the right mean the banner is centred.
        assertEquals(root.getWidth() - b.getRight(), b.getLeft());
    }

    @Test
    public void bannerTakesTheVisibilityRequestedBeforeItsLoad() {
        launch("BANNER", 0); // the menu hides the banner before the secondary one exists
        View b = (View) f("bannerAd");
        // The primary failed, so the banner in place is the secondary one, and it took the GONE
        // that was requested before it loaded.
        assertEquals(unit("BANNER", 1), ((BannerView) b).getAdUnitId());
        assertEquals(View.GONE, b.getVisibility());
        d.activity.setAdVisible(true);
        assertEquals(View.VISIBLE, b.getVisibility());
    }

    @Test
    public void failedBannerLeavesTheLayoutBeforeTheNextUnit() {
        d = new GameDriver();
        View first = (View) f("bannerAd");
        AdsSdk.reset();
        ((BannerListener) GameDriver.field(first, "listener")).onAdFailedToLoad(new LoadError("refresh"));
        assertNull(first.getParent());
        assertEquals(units("BANNER", 1), asked("BANNER"));
        d.idle(100);
        assertEquals(List.of(f("bannerAd")), banners());
        // After the load, a new banner view replaces the failed one.
        assertNotSame(first, f("bannerAd"));
    }

    @Test
    public void interstitialShowsOncePerLoadThenReloadsFromPrimary() {
        launch("INTERSTITIAL", 0); // loaded from the secondary
        AdsSdk.reset();
        d.idle(3000); // the menu shows it
        // After the reset, the shown ad used up the secondary load and led to a single primary
        // reload.
        assertEquals(1, logged("TAG", "The ad was shown."));
        assertEquals(units("INTERSTITIAL", 0), asked("INTERSTITIAL"));
        d.activity.showInterstitialAd();
        d.activity.showInterstitialAd(); // the first show used up the load: this one only loads
        d.idle(100);
        assertEquals(2, logged("TAG", "The ad was shown."));
        // The first call shows the primary ad and reloads; the second finds nothing loaded and
        // only requests again. That gives two shows and three primary requests in all.
        assertEquals(units("INTERSTITIAL", 0, 0, 0), asked("INTERSTITIAL"));
    }

    @Test
    public void rewardedVideoPaysOneGoldInTheShopOnceThenReloadsFromPrimary() throws Exception {
        launch("REWARDED", 0); // loaded from the secondary
        MenuScreen m = (MenuScreen) d.game.getScreen();
        d.tap(label("temalar"));
        // The watch button is visible in the shop because a rewarded ad is loaded.
        assertTrue(m.watchButton.O());
        int gold = gold();
        AdsSdk.reset();
        // All tiers fail from here on, so the reload after the video runs through every tier.
        for (int t = 0; t < 3; t++) AdsSdk.setFailingUnit(unit("REWARDED", t), true);
        d.tap(m.watchButton);
        String paid = "" + (gold + 1); // addGold is posted to the game's thread; the label is its last step
        await(() -> paid.equals(m.goldLabel.w0().toString()));
        assertEquals(paid, m.goldLabel.w0().toString());
        assertEquals(gold + 1, gold());
        // Paying the gold does not wait for the reload, which fell through primary, secondary and
        // tertiary.
        assertEquals(units("REWARDED", 0, 1, 2), asked("REWARDED"));
        // With nothing loaded, neither the gold nor the request count changes. The sleep and the
        // idle give any posted work a chance to run before the checks.
        d.activity.showRewardedAd(); // nothing loaded: nothing happens
        Thread.sleep(100);
        d.idle(100);
        assertEquals(gold + 1, gold());
        assertEquals(3, AdsSdk.getRequestedUnits().size());
    }

    @Test
    public void failedReviewRequestLogsAndStops() {
        // The stored count makes the launch open on the rate prompt that the tap below uses.
        RuntimeEnvironment.getApplication().getSharedPreferences("data.txt", 0).edit().putInt("count", 5).commit();
        ReviewClientFactory.setFailing(true);
        d = new GameDriver();
        d.tap(label("rate1")); // on the rate prompt
        d.idle(100);
        // The failure message must appear exactly once, the success message never, and the review
        // flow must not be launched.
        assertEquals(1, logged("ANDROID RATE", "showRateApp başarısız!!!"));
        assertEquals(0, logged("ANDROID RATE", "Oylama başarılı!!!"));
        assertEquals(0, ReviewClientFactory.getLaunchCount());
    }
}
