/*
 * Plays classic and block rounds through the real tap and touch path, after rewriting the dealt
 * tiles so each case is fixed. The helpers open a mode from the menu, rewrite hands and boneyard
 * in place by two-digit code, and look tiles up by that code. They reuse the dealt Tile objects so
 * their images stay on the board. The tests then advance the driver's clock with idle so the
 * robot's delayed moves and animations run. Cases cover the deal, placing by tap or drag, board
 * zoom, drawing and passing, scoring, the starting rule and the robot's choice.
 */
package app.menu;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.game.Tile;
import app.support.GameDriver;

/** A round on the board in classic and block modes (issue 4). Tiles are written as 35 for 3|5. */
@RunWith(RobolectricTestRunner.class)
public class BoardRoundTest {
    GameDriver d;
    BoardScreen b;

    /**
     * Reuses an existing driver, so a test can set preferences before the board opens; taps the
     * mode's label, then "new" on the dialog.
     */
    void open(String mode) {
        if (d == null) d = new GameDriver();
        MenuScreen m = (MenuScreen) d.game.getScreen();
        d.tap(GameDriver.label(m.mainStage, s(mode)));
        d.tap(GameDriver.label(m.dialogStage, s("new")));
        b = (BoardScreen) d.game.getScreen();
    }

    /** Sets the hands (and the boneyard, if given); a robot opener due from the deal passes, so the player opens. */
    void deal(int[] p, int[] r, int... pile) {
        // The copies keep the dealt Tile objects, with their images, for reuse after the wait; the
        // live lists must be emptied before the idle for the opener to find nothing.
        List<Tile> rt = new ArrayList<>(b.robotHand.tiles), bt = new ArrayList<>(b.drawPile);
        b.robotHand.tiles.clear();
        b.drawPile.clear();
        d.idle(1100);
        set(b.playerHand.tiles, p);
        b.robotHand.tiles.addAll(set(rt, r));
        // With no boneyard codes given, the copied pile goes back unchanged, so a classic round
        // still has its 14 tiles to draw.
        b.drawPile.addAll(pile.length > 0 ? set(bt, pile) : bt);
        // The values changed under tiles already laid out and marked, so the rack and playable
        // marks are rebuilt.
        b.layoutManager.layoutRack();
        b.markPlayableTiles(b.playerHand.tiles);
    }

    static List<Tile> set(List<Tile> l, int... v) {
        // Trims from index v.length upward and calls k0(false) on each removed image, so a hand of
        // seven rewritten with two codes keeps its first two Tile objects; a list shorter than v
        // fails on get.
        while (l.size() > v.length) {
            Tile t = l.remove(v.length);
            if (t.image != null) t.image.k0(false);
        }
        for (int i = 0; i < v.length; i++) {
            // Splits the code: 35 gives first 3 and second 5, while 4 gives 0|4 and 0 gives 0|0.
            l.get(i).first = v[i] / 10;
            l.get(i).second = v[i] % 10;
        }
        return l;
    }

    static Tile find(List<Tile> l, int v) {
        // Matches on the same first * 10 + second code, so orientation counts: 53 does not find a
        // tile stored as 3|5. A miss returns null, which makes play throw.
        for (Tile t : l) if (t.first * 10 + t.second == v) return t;
        return null;
    }

    void play(int v) {
        d.tap(find(b.playerHand.tiles, v).image);
    }

    static int[] t(int... v) {
        return v;
    }

    String s(String key) {
        return d.text(key);
    }

    String status() {
        return b.statusLabel.w0().toString();
    }

    void touch(int action, float[] at) {
        d.touch(action, at[0], at[1]);
        d.idle(20);
    }

    boolean shown(String key) {
        return GameDriver.label(b.resultGroup, s(key)) != null;
    }

    void press(String key) {
        d.tap(GameDriver.label(b.resultGroup, s(key)));
    }

    /** The side with the heavier top tile starts, the robot on a tie (returned). */
    boolean assertStarter() {
        // Starts below any tile sum; on a tie p > r is false, so the robot's message and hand are
        // expected.
        int p = -1, r = -1;
        for (Tile t : b.playerHand.tiles) p = Math.max(p, t.first + t.second);
        for (Tile t : b.robotHand.tiles) r = Math.max(r, t.first + t.second);
        assertEquals(s(p > r ? "oyuncubaslar" : "robotbaslar"), status());
        assertSame(p > r ? b.playerHand : b.robotHand, b.activeHand);
        return p == r;
    }

    @Test
    public void newGameDealsSevenEachWithBoneyardStarterStylesAndBanner() {
        d = new GameDriver();
        // Set before opening so the deal uses them; the checks below expect tas2 textures and
        // masalar/2.jpg for these choices.
        d.pref("selectedStone", 2);
        d.pref("selectedBack", 1);
        open("classic");
        assertEquals(7, b.playerHand.tiles.size());
        assertEquals(7, b.robotHand.tiles.size());
        // A double-six set of 28 tiles less two hands of 7 leaves 14, which the badge must also
        // show.
        assertEquals(14, b.drawPile.size());
        assertEquals("14", b.boneyardBadge.label.w0().toString());
        assertTrue(b.boneyardBadge.O());
        assertStarter();
        Tile face = new Tile();
        for (Tile t : b.playerHand.tiles) {
            face.first = t.first;
            face.second = t.second;
            // A fresh Tile with the same values gets the style-2 texture, and the hand tile's
            // image must hold that very object, relying on one cached texture per tile and style.
            d.game.tileTextures.assignTexture(face, 2);
            assertSame(face.getTexture(), GameDriver.texture(t.image));
        }
        // Robot tiles show the blank face of the selected style rather than their values.
        assertSame(d.game.textureLoader.loadTexture("tas2/tas_bos.png"), GameDriver.texture(b.robotHand.tiles.get(0).image));
        assertSame(d.game.textureLoader.loadTexture("masalar/2.jpg"), GameDriver.texture(b.background));
        assertEquals(View.VISIBLE, ((View) GameDriver.field(d.activity, "bannerAd")).getVisibility());
    }

    @Test
    public void playerPlaysByTapOrDragAndAPlacedTileTakesNoInput() {
        open("classic");
        // Player holds 3|5, 3|4, 6|6 and 1|3; the robot holds 5|4, 3|3 and 0|0.
        deal(t(35, 34, 66, 13), t(54, 33, 0));
        play(35);
        d.idle(2500);
        Tile t34 = find(b.playerHand.tiles, 34);
        // By now the robot has put 5|4 on the 5, leaving ends 3 and 4: 6|6 fits neither and is
        // expected at 0.7, while 3|4 fits both and stays at 1.
        assertEquals(0.7f, find(b.playerHand.tiles, 66).image.u().a, 0);
        assertEquals(1f, t34.image.u().a, 0);
        play(34); // fits both open ends: a quick tap places nothing
        assertEquals(s("fazla"), status());
        assertEquals(3, b.playerHand.tiles.size());
        int shown = b.trayGroup.getChildren().size();
        float[] from = GameDriver.centre(t34.image), to = GameDriver.centre(b.rightChain.get(0).image);
        touch(MotionEvent.ACTION_DOWN, from);
        d.idle(200);
        // Touch-down on a tile that fits two ends adds two actors to the tray.
        assertEquals(shown + 2, b.trayGroup.getChildren().size());
        // Moves in ten equal steps to the centre of the robot's 5|4, idling 20 ms after each, so
        // the drop lands on the right end.
        for (int i = 1; i <= 10; i++)
            touch(MotionEvent.ACTION_MOVE, new float[]{from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10});
        touch(MotionEvent.ACTION_UP, to);
        assertSame(t34, b.rightChain.get(1));
        d.idle(2500); // the robot answers 3|3
        assertSame(b.playerHand, b.activeHand);
        d.tap(t34.image); // placed: no second placement
        d.idle(1500);
        // The count of 3 covers 5|4, 3|4 and 3|3; the opening tile is held outside both chains.
        assertEquals(3, b.leftChain.size() + b.rightChain.size());
    }

    @Test
    public void chainWindsAcrossTheBoardWhichZoomsOutToKeepItOnScreen() {
        open("block");
        // Block mode has no boneyard: the player plays 3|5, 1|2 and 4|6 in turn, and the robot
        // answers 3|1, 2|4 and 6|6, all on the left, so one chain keeps growing.
        deal(t(35, 12, 46, 65), t(31, 24, 66, 0));
        float[] zoom = new float[3];
        for (int i = 0; i < 3; i++) {
            play(t(35, 12, 46)[i]);
            d.idle(2500);
            // Records trayGroup.C() after each exchange; the test requires it to fall every time
            // the chain lengthens.
            zoom[i] = b.trayGroup.C();
        }
        assertTrue(zoom[0] > zoom[1] && zoom[1] > zoom[2]);
        List<Tile> all = new ArrayList<>(b.leftChain); // 3|1 1|2 2|4 run east, 4|6 6|6 turn north
        float[] c0 = GameDriver.centre(all.get(0).image), c2 = GameDriver.centre(all.get(2).image);
        // 3|1 and 2|4 share a row within a pixel, 2|4 lies east of 3|1, and 4|6 sits more than 20
        // pixels higher.
        assertEquals(c0[1], c2[1], 1);
        assertTrue(c2[0] > c0[0] && GameDriver.centre(all.get(3).image)[1] > c2[1] + 20);
        all.add(b.pendingTile);
        for (Tile x : all) {
            float[] c = GameDriver.centre(x.image);
            // Half a tile's width at the final zoom is the margin each centre must keep from every
            // screen edge, the opening tile included.
            float r = x.image.w() * zoom[2] / 2;
            assertTrue(c[0] >= r && c[0] <= b.screenWidth - r && c[1] >= r && c[1] <= b.screenHeight - r);
        }
    }

    @Test
    public void robotAnswersAfterItsDelayAndTheTurnReturns() {
        open("classic");
        // The robot's only answer to 3|5 is 5|4 on the 5; 1|1 fits neither end.
        deal(t(35, 13), t(11, 54));
        play(35);
        // At 0.9 s the robot still holds both tiles and by 1.2 s it has played, so its delay lies
        // between; the turn comes back about a second later.
        d.idle(900);
        assertEquals(2, b.robotHand.tiles.size());
        d.idle(300);
        assertEquals(54, b.rightChain.get(0).first * 10 + b.rightChain.get(0).second);
        assertEquals(1, b.robotHand.tiles.size());
        assertSame(b.robotHand, b.activeHand);
        d.idle(1000);
        assertSame(b.playerHand, b.activeHand);
    }

    @Test
    public void stuckSidesDrawFromTheBoneyardThenPassAndTheRoundEnds() {
        open("classic");
        // The robot answers 6|6 with 6|2, leaving ends 6 and 2 that the player's 1|1 cannot take,
        // so a draw from the two-tile boneyard is needed.
        deal(t(66, 11), t(62, 33), 25, 56);
        play(66);
        d.idle(2500);
        assertEquals(s("nomove"), status());
        assertEquals(1f, b.boneyardGroup.u().d, 0);
        d.tap(b.selectorButtons.get(0));
        assertEquals("1", b.boneyardBadge.label.w0().toString());
        d.idle(500);
        assertEquals(0f, b.boneyardGroup.u().d, 0);
        d.tap(b.playerHand.tiles.get(1).image); // the drawn tile
        d.idle(1300);
        assertEquals(s("stuck"), status());
        d.idle(2000); // the robot drew the last tile and played it
        assertEquals("0", b.boneyardBadge.label.w0().toString());
        assertEquals(1, b.robotHand.tiles.size());
        d.idle(3000); // the player passes, the robot passes, the round ends
        assertTrue(status().startsWith(s("winner")));
        assertNotNull(b.resultGroup);
        // Player's 1|1 (2 pips) against the robot's remaining 3|3 (6 pips): fewer pips win the
        // other side's 6.
        assertEquals(6, b.playerScore);
    }

    @Test
    public void blockModeHasNoBoneyardAndAStuckSidePasses() {
        open("block");
        assertFalse(b.boneyardBadge.O());
        // The robot puts 6|2 on the 6; the player's 1|1 and 3|0 fit neither end, so the player
        // passes. The robot then plays 2|3, which opens a 3 for 3|0 while the 14-tile pile stays
        // untouched.
        deal(t(66, 11, 30), t(62, 23, 44));
        play(66);
        d.idle(4000);
        assertEquals(s("nostone"), status());
        assertEquals(1, b.robotHand.tiles.size());
        assertEquals(14, b.drawPile.size());
        assertEquals(0f, b.boneyardGroup.u().d, 0);
        assertSame(b.playerHand, b.activeHand);
        assertTrue(find(b.playerHand.tiles, 30).matched);
    }

    @Test
    public void roundResultScoresAndContinueNewAndMainWork() {
        open("classic");
        // Read first so the checks below work from whatever the launch left stored.
        int count = d.game.prefs.d("count"), gold = d.game.prefs.d("goldCount");
        // Playing 6|6 empties the player's hand, and the robot's 5|5 and 4|4 give the player 18.
        deal(t(66), t(55, 44));
        play(66); // the player's hand empties
        d.idle(2500);
        assertTrue(status().startsWith(s("sstuck")));
        assertEquals(18, b.playerScore);
        assertEquals(s("player") + "\n18", b.playerScoreLabel.w0().toString());
        assertNotNull(GameDriver.texture(b.robotHand.tiles.get(0).image));
        // The robot's tile has a texture set and is moved into overlayGroup's root.
        assertSame(b.overlayGroup.getRoot(), b.robotHand.tiles.get(0).image.getParent());
        assertEquals(count + 1, d.game.prefs.d("count"));
        press("continue");
        assertEquals(7, b.playerHand.tiles.size());
        assertEquals(14, b.drawPile.size());
        assertEquals(14, b.selectorButtons.size());
        assertTrue(b.selectorButtons.get(0).O());
        // 95 plus the robot's 5|5 (10) makes 105, past the default 100, so the game ends: two
        // gold, one galibiyet, and the main button.
        b.playerScore = 95;
        deal(t(66), t(55));
        play(66);
        d.idle(2500);
        assertEquals(gold + 2, d.game.prefs.d("goldCount"));
        assertEquals(1, d.game.prefs.d("galibiyet"));
        assertTrue(shown("main"));
        press("new");
        assertEquals(s("player") + "\n0", b.playerScoreLabel.w0().toString());
        // The robot plays 6|5 on the 6|6 and empties its hand: 99 plus the player's 1|1 (2) makes
        // 101. The loss adds one gold, bringing the total to gold + 3, and one malubiyet.
        b.robotScore = 99;
        deal(t(66, 11), t(65));
        play(66); // the robot's answer empties its hand
        d.idle(3000);
        assertEquals(s("robot") + "\n101", b.robotScoreLabel.w0().toString());
        assertEquals(gold + 3, d.game.prefs.d("goldCount"));
        assertEquals(1, d.game.prefs.d("malubiyet"));
        press("main");
        assertTrue(d.game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void heavierTopTileStartsAndTheRobotOnATie() {
        open("classic");
        int ties = 0;
        // Redeals until at least 40 rounds have run and a tie has been seen, giving up after 400;
        // every redeal must name the right starter.
        for (int i = 0; i < 400 && (ties == 0 || i < 40); i++) {
            b.startNewRound();
            if (assertStarter()) ties++;
        }
        assertTrue(ties > 0);
    }

    @Test
    public void fewerPipsScoreTheOthersAndTheGameEndsOnReachingTheTargetAhead() {
        open("classic");
        int[][] cases = { // player hand, robot hand, scores before, scores after, game over
                {1123, 66, 0, 0, 12, 0, 0}, {13, 22, 0, 0, 4, 4, 0}, {0, 66, 88, 0, 100, 0, 1},
                {1, 10, 100, 100, 101, 101, 0}, {0, 1, 100, 0, 101, 0, 1}, {5, 0, 0, 100, 0, 105, 1}};
        // Row one: 1|1 and 2|3 (7 pips) beat 6|6 (12), so the player gains 12. Row four ties at 1
        // pip each: both reach 101 but neither is ahead, so play continues. Row six's 0|5 gives
        // the robot 105 and the game.
        for (int[] c : cases) {
            set(b.playerHand.tiles, c[0] > 99 ? t(c[0] / 100, c[0] % 100) : t(c[0]));
            set(b.robotHand.tiles, c[1]);
            b.playerScore = c[2];
            b.robotScore = c[3];
            b.showRoundResult();
            assertEquals(s("player") + "\n" + c[4], b.playerScoreLabel.w0().toString());
            assertEquals(s("robot") + "\n" + c[5], b.robotScoreLabel.w0().toString());
            assertEquals(c[6] == 1, shown("main"));
            assertEquals(c[6] == 0, shown("continue"));
        }
        // Wins come from rows three and five and the loss from row six. Gold 5 = 2 + 2 + 1, and
        // count rises once per result, giving 6.
        assertEquals(2, d.game.prefs.d("galibiyet"));
        assertEquals(1, d.game.prefs.d("malubiyet"));
        assertEquals(5, d.game.prefs.d("goldCount"));
        assertEquals(6, d.game.prefs.d("count"));
    }

    @Test
    public void robotPlaysItsFirstFitOrWithRankingLeavesTheRarestEnd() {
        // galibiyet 0 and 2 switch the robot between first fit and ranked play; each pass starts a
        // fresh driver.
        for (int wins : t(0, 2)) {
            d = null;
            open("classic");
            d.pref("galibiyet", wins);
            // After 3|5, 5|4 and 4|2 the ends are 3 and 2. 3|6 is the robot's first fit and 2|0
            // the other choice, so which of them remains shows which rule played.
            deal(t(35, 42, 11), t(54, 36, 20, 0, 1, 66));
            play(35);
            d.idle(2500); // the robot answers 5|4
            play(42);
            d.idle(1500);
            assertNotNull(find(b.robotHand.tiles, wins == 0 ? 20 : 36));
            assertNull(find(b.robotHand.tiles, wins == 0 ? 36 : 20));
        }
    }
}
