/*
 * Exercises the main menu from a real launch: the three mode dialogs, and the shop with gold, tile
 * styles and tables. It also covers the rewarded video that pays gold, the rate prompt, and
 * interstitial and banner timing. Taps go through GameDriver onto labels found by their localized
 * text or images found by asset name. Results are read from the preference store and from AdsSdk
 * and ReviewClientFactory, whose recorded state is reset before each test.
 */
package app.menu;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.AdsSdk;
import app.game.LabelScene;
import app.game.Tile;
import app.support.GameDriver;
import q1.b_2;
import q1.e_2;
import q1.h_2;
import review.ReviewClientFactory;
import s1.c_2;

/** The main menu's jobs, tapped through the game view from the real launch. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    private GameDriver d;

    @Before
    public void reset() {
        // Both keep static state; without the reset, requested units and launch counts from an
        // earlier test would carry over.
        AdsSdk.reset();
        ReviewClientFactory.reset();
    }

    private MenuScreen menu() {
        return (MenuScreen) d.game.getScreen();
    }

    private void tap(h_2 stage, String key) {
        d.tap(GameDriver.label(stage, d.text(key)));
    }

    /** The first image under a drawn from the named asset. */
    private b_2 img(b_2 a, String name) {
        // Compares by identity, relying on the loader returning one texture per name, and searches
        // e_2 children depth-first.
        if (GameDriver.texture(a) == d.game.textureLoader.loadTexture(name)) return a;
        if (a instanceof e_2)
            for (b_2 c : ((e_2) a).getChildren()) {
                b_2 f = img(c, name);
                if (f != null) return f;
            }
        return null;
    }

    /** The shop's button labels in order: gold, the 9 tile styles, the 6 tables. */
    private List<String> shopTexts(List<c_2> out) {
        // The shop is taken as the dialog root's second child; only LabelScene children add
        // labels, in child order, appended to out.
        for (b_2 a : ((e_2) menu().dialogStage.getRoot().getChildren().get(1)).getChildren())
            if (a instanceof LabelScene) out.add(((LabelScene) a).label);
        List<String> t = new ArrayList<>();
        for (c_2 l : out) t.add(l.w0().toString());
        return t;
    }

    private List<String> openShop(int gold, List<c_2> labels) {
        // Set before opening so the shop's first label shows this amount.
        d.pref("goldCount", gold);
        tap(menu().mainStage, "temalar");
        return shopTexts(labels);
    }

    private int num(String key) {
        return d.game.prefs.d(key);
    }

    @Test
    public void eachModeOpensItsDialogClosesAndStartsItsBoard() {
        d = new GameDriver();
        String[] keys = {"classic", "five", "block"};
        for (int mode = 0; mode < 3; mode++) {
            MenuScreen m = menu();
            tap(m.mainStage, keys[mode]);
            assertSame(m.dialogStage, f1.i_2.d.getInputProcessor());
            assertNotNull(GameDriver.label(m.dialogStage, d.text(keys[mode])));
            assertNotNull(GameDriver.label(m.dialogStage, d.text("drawRules" + mode)));
            d.tap(img(m.dialogStage.getRoot(), "kapat.png"));
            assertSame(m.mainStage, f1.i_2.d.getInputProcessor());
            tap(m.mainStage, keys[mode]);
            tap(m.dialogStage, "new");
            assertEquals(mode, ((BoardScreen) d.game.getScreen()).gameMode);
            d.game.showMenu();
        }
    }

    @Test
    public void shopSelectsAndBuysAndTheBoardUsesTheChoice() {
        d = new GameDriver();
        List<c_2> l = new ArrayList<>();
        // With 7 gold, style 0 and table 0 are selected at launch. Index 0 is the gold, 1 to 9 the
        // styles priced 1, 2, then 3, and 10 to 15 the tables priced 5.
        assertEquals(List.of("7", "Selected", "1", "2", "3", "3", "3", "3", "3", "3",
                "Selected", "5", "5", "5", "5", "5"), openShop(7, l));
        // Style 2 (label 3) costs 2 and table 3 (label 13) costs 5, taking all 7 gold.
        d.tap(l.get(3));
        d.tap(l.get(13));
        assertEquals(List.of("0", "Select", "1", "Selected", "3", "3", "3", "3", "3", "3",
                "Select", "5", "5", "Selected", "5", "5"), shopTexts(new ArrayList<>()));
        assertEquals(0, num("goldCount"));
        assertEquals(2, num("selectedStone"));
        assertEquals(3, num("selectedBack"));
        assertTrue(d.game.prefs.b("stone2") && d.game.prefs.b("back3"));

        d.tap(img(menu().dialogStage.getRoot(), "kapat.png"));
        tap(menu().mainStage, "block");
        tap(menu().dialogStage, "new");
        BoardScreen b = (BoardScreen) d.game.getScreen();
        // The board must use the bought choices: the test expects masalar/4.jpg for table 3 and
        // style-2 textures on the player's tiles.
        assertSame(d.game.textureLoader.loadTexture("masalar/4.jpg"), GameDriver.texture(b.background));
        for (Tile t : b.robotHand.tiles)
            assertSame(d.game.textureLoader.loadTexture("tas2/tas_bos.png"), GameDriver.texture(t.image));
        for (Tile t : b.playerHand.tiles) {
            Tile same = new Tile();
            same.first = t.first;
            same.second = t.second;
            d.game.tileTextures.assignTexture(same, 2);
            assertSame(same.getTexture(), t.getTexture());
        }
    }

    @Test
    public void shopReselectsAnOwnedItemAndRefusesWhatTheGoldDoesNotCover() {
        d = new GameDriver();
        // Style 4 is owned and selected before the shop opens, so style 0 starts on Select.
        d.game.prefs.putBoolean("stone4", true);
        d.game.prefs.c("selectedStone", 4);
        List<c_2> l = new ArrayList<>();
        openShop(2, l);
        // Taps style 0 (owned, reselected free), style 3 priced 3 and table 1 priced 5; with 2
        // gold only the first succeeds.
        d.tap(l.get(1));
        d.tap(l.get(4));
        d.tap(l.get(11));
        assertEquals(List.of("2", "Selected", "1", "2", "3", "Select", "3", "3", "3", "3",
                "Selected", "5", "5", "5", "5", "5"), shopTexts(new ArrayList<>()));
        assertEquals(2, num("goldCount"));
        assertEquals(0, num("selectedStone"));
        assertEquals(0, num("selectedBack"));
        assertFalse(d.game.prefs.b("stone3") || d.game.prefs.b("back1"));
    }

    @Test
    public void watchButtonPaysOneGoldForALoadedVideo() {
        d = new GameDriver();
        List<c_2> l = new ArrayList<>();
        openShop(0, l);
        s1.b_2 watch = menu().watchButton;
        assertTrue(watch.O());
        d.tap(watch);
        // Polls up to 100 times, idling the game 10 ms and sleeping 10 ms of real time, since the
        // reward may need both to arrive.
        for (int i = 0; i < 100 && !"1".contentEquals(l.get(0).w0()); i++) {
            d.idle(10);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertEquals("1", l.get(0).w0().toString());
        assertEquals(1, num("goldCount"));
        d.idle(100);
        assertTrue(watch.O()); // the next video has loaded
    }

    @Test
    public void watchButtonStaysHiddenWithoutALoadedVideo() {
        // With all three rewarded units failing no video loads, so rewardedAdReady stays false and
        // watchButton.O() is expected false.
        for (String u : new String[]{"PRIMARY", "SECONDARY", "TERTIARY"})
            AdsSdk.setFailingUnit("YOUR_REWARDED_AD_UNIT_ID_" + u, true);
        d = new GameDriver();
        openShop(0, new ArrayList<>());
        assertFalse(d.game.rewardedAdReady);
        assertFalse(menu().watchButton.O());
    }

    @Test
    public void ratePromptLaterPostponesAndRateRunsTheReview() {
        // Written before launch so the first menu opens the rate prompt, taking input on the
        // dialog stage.
        RuntimeEnvironment.getApplication().getSharedPreferences("data.txt", 0).edit().putInt("count", 5).commit();
        d = new GameDriver();
        MenuScreen m = menu();
        assertSame(m.dialogStage, f1.i_2.d.getInputProcessor());
        d.pref("count", 3);
        tap(m.dialogStage, "later");
        // Later stores -10, postponing the prompt until count climbs back above 4, and leaves rate
        // unset.
        assertEquals(-10, num("count"));
        assertFalse(d.game.prefs.b("rate"));
        assertSame(m.mainStage, f1.i_2.d.getInputProcessor());

        d.pref("count", 5);
        d.game.showMenu();
        tap(menu().dialogStage, "rate1");
        assertTrue(d.game.prefs.b("rate"));
        assertSame(menu().mainStage, f1.i_2.d.getInputProcessor());
        assertEquals(1, ReviewClientFactory.getLaunchCount());
        // A successful review run logs its message under the ANDROID RATE tag.
        assertEquals("Oylama başarılı!!!", ShadowLog.getLogsForTag("ANDROID RATE").get(0).msg);
    }

    @Test
    public void ratePromptNeedsCountAboveFourAndNoRating() {
        d = new GameDriver();
        // 4 is not above 4, so showMenu leaves input with the main stage; at 5 the stored rate
        // flag still blocks the prompt, and neither case changes count.
        d.pref("count", 4);
        d.game.showMenu();
        assertSame(menu().mainStage, f1.i_2.d.getInputProcessor());
        assertEquals(4, num("count"));
        d.game.prefs.putBoolean("rate", true);
        d.pref("count", 5);
        d.game.showMenu();
        assertSame(menu().mainStage, f1.i_2.d.getInputProcessor());
        assertEquals(5, num("count"));
    }

    @Test
    public void interstitialShowsOnceAfterTheFirstMenuWhichHasNoPrivacyButtonOrBanner() {
        d = new GameDriver();
        String unit = "YOUR_INTERSTITIAL_AD_UNIT_ID_PRIMARY";
        assertNull(GameDriver.label(menu().mainStage, d.text("privacy")));
        android.view.View banner = (android.view.View) GameDriver.field(d.activity, "bannerAd");
        assertEquals(android.view.View.GONE, banner.getVisibility());
        // By 2.7 s the interstitial unit has been requested once; showing it requests a
        // replacement, so there are two by 3.1 s.
        d.idle(2700);
        assertEquals(1, java.util.Collections.frequency(AdsSdk.getRequestedUnits(), unit));
        d.idle(400); // shown: its replacement is loaded
        assertEquals(2, java.util.Collections.frequency(AdsSdk.getRequestedUnits(), unit));
        tap(menu().mainStage, "five");
        tap(menu().dialogStage, "new"); // a new round shows one too
        assertEquals(android.view.View.VISIBLE, banner.getVisibility());
        d.tap(img(((BoardScreen) d.game.getScreen()).boardGroup.getRoot(), "home.png"));
        assertTrue(d.game.getScreen() instanceof MenuScreen);
        assertEquals(android.view.View.GONE, banner.getVisibility());
        d.idle(5000);
        // Three requests in all: the launch load plus one replacement after each of the two shows.
        assertEquals(3, java.util.Collections.frequency(AdsSdk.getRequestedUnits(), unit));
    }
}
