package app.game;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.BoardScreen;
import app.support.GameDriver;
import q1.h_2;

@RunWith(RobolectricTestRunner.class)
public class AllFivesTest {
    GameDriver d;
    BoardScreen b;
    List<Tile> P = new ArrayList<>(), R = new ArrayList<>();

    /** Launch, all-fives button, "new"; after any robot opening, lays out the hands and an empty board. */
    void start(int[] pl, int[] ro) {
        d = new GameDriver();
        Object m = d.game.getScreen();
        d.tap(GameDriver.label((h_2) GameDriver.field(m, "mainStage"), d.text("five")));
        d.tap(GameDriver.label((h_2) GameDriver.field(m, "dialogStage"), d.text("new")));
        b = (BoardScreen) d.game.getScreen();
        assertEquals(BoardScreen.MODE_SCORED, b.gameMode);
        d.idle(4000);
        for (HighlightedTile h : b.handController.items) h.k0(false);
        b.handController.items.clear();
        for (List<Tile> c : chains()) c.clear();
        b.pendingTile = null;
        b.spinnerPlaced = false;
        b.drawPile.clear();
        b.playerScore = b.robotScore = 0;
        deal(b.playerHand.tiles, pl, P);
        deal(b.robotHand.tiles, ro, R);
        b.layoutManager.layoutRack();
        b.markPlayableTiles(b.playerHand.tiles);
    }

    List<List<Tile>> chains() {
        return List.of(b.leftChain, b.rightChain, b.upChain, b.downChain);
    }

    static void deal(List<Tile> hand, int[] v, List<Tile> out) {
        while (hand.size() > v.length / 2) hand.remove(0).image.k0(false);
        for (int i = 0; i < hand.size(); i++) {
            hand.get(i).first = v[2 * i];
            hand.get(i).second = v[2 * i + 1];
        }
        out.addAll(hand);
    }

    void tap(Tile t, long ms) {
        d.tap(t.image);
        d.idle(ms);
    }

    @Test
    public void touchDownPreviewsEachSpotWithItsScore() {
        start(new int[]{1, 5, 1, 6, 0, 0}, new int[]{5, 6, 0, 0});
        tap(P.get(0), 2500); // opens 1-5; the robot adds 5-6 on the right
        assertEquals(List.of(R.get(0)), b.rightChain);
        float[] at = GameDriver.centre(P.get(1).image);
        d.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        d.idle(100);
        DominoBoard l = b.layoutManager;
        assertEquals(2, l.ghosts.size());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            s1.c_2 label = l.labels.get(i);
            assertTrue(label.O() && label.getParent() == b.trayGroup);
            assertEquals(l.ghosts.get(i).H(), label.H(), 0.01f);
            texts.add(label.w0().toString());
        }
        // on the left: right end 6 + the new end 6; on the right: left end 1 + the new end 1
        assertEquals(List.of("12", "2"), texts);
    }

    @Test
    public void multiplesOfFivePayThePlacerThroughThePopup() {
        start(new int[]{4, 6, 0, 0}, new int[]{1, 6, 0, 0});
        LabelScene badge = b.pointsBadge;
        float x0 = badge.H();
        tap(P.get(0), 0); // the opening 4-6 pays its 10 pips
        assertTrue(badge.O());
        assertEquals("10", badge.label.w0().toString());
        d.idle(1100);
        assertTrue(badge.H() < x0 - 10); // flying left to the player's score
        d.idle(300);
        assertFalse(badge.O());
        assertEquals(10, b.playerScore);
        assertEquals(d.text("player") + "\n10", b.playerScoreLabel.w0().toString());
        d.idle(700); // the robot puts 1-6 on the 6: 4 + 1
        assertEquals(List.of(R.get(0)), b.rightChain);
        assertEquals("5", badge.label.w0().toString());
        d.idle(1100);
        assertTrue(badge.H() > x0 + 10);
        d.idle(300);
        assertEquals(5, b.robotScore);
        assertEquals(10, b.playerScore);
        assertEquals(d.text("robot") + "\n5", b.robotScoreLabel.w0().toString());
    }

    @Test
    public void firstDoubleBecomesTheSpinnerWithFourWays() {
        start(new int[]{1, 3, 3, 3, 3, 5, 3, 6, 0, 3, 2, 2}, new int[]{2, 4});
        tap(P.get(0), 1500);
        tap(P.get(1), 0);
        assertEquals(d.text("spinner"), b.statusLabel.w0().toString());
        d.idle(600);
        assertSame(P.get(1), b.pendingTile);
        assertEquals(List.of(P.get(0)), b.leftChain);
        assertTrue(b.rightChain.isEmpty());
        d.idle(1500);
        for (int i = 2; i < 5; i++) tap(P.get(i), 1500);
        assertEquals(List.of(List.of(P.get(0)), List.of(P.get(2)), List.of(P.get(3)), List.of(P.get(4))), chains());
    }

    @Test
    public void aScoringDoubleThatBecomesTheSpinnerPaysThePlayer() {
        start(new int[]{2, 4, 4, 4, 6, 6}, new int[]{5, 5});
        tap(P.get(0), 1500); // opens 2-4; the robot cannot answer
        tap(P.get(1), 2000); // 4-4 on the 4 pays 2 + 8 while the board is rebuilt around it
        assertSame(P.get(1), b.pendingTile);
        assertEquals(10, b.playerScore);
        assertEquals(0, b.robotScore);
    }

    @Test
    public void rankedRobotPrefersTheScoringMove() {
        start(new int[]{1, 3, 0, 1, 4, 4}, new int[]{3, 6, 0, 2, 5, 6});
        d.game.prefs.c("galibiyet", 2).flush();
        tap(P.get(0), 2000); // opens 1-3; the robot's only move is 3-6 on the right
        tap(P.get(1), 1100); // 0-1 on the left; the robot may put 0-2 there (8) or 5-6 on the 6 (0 + 5)
        assertEquals(List.of(R.get(0), R.get(2)), b.rightChain);
        d.idle(1300);
        assertEquals(5, b.robotScore);
    }

    @Test
    public void roundTotalsRoundToTheNearestFive() {
        start(new int[]{1, 2}, new int[]{6, 6, 0, 1});
        tap(P.get(0), 2200);
        assertEquals(15, b.playerScore); // the robot's 13 pips
        assertNotNull(GameDriver.label(b.resultGroup, "15"));
        R.get(0).second = 5; // 12 pips: down to 10
        b.showRoundResult();
        assertEquals(25, b.playerScore);
    }

    /** The open-end values both placeTile's preview and the robot's computeScore add up. */
    @Test
    public void endSums() {
        d = new GameDriver();
        d.game.showLevel(1, false);
        b = (BoardScreen) d.game.getScreen();
        b.pendingTile = t(1, 2);
        b.leftChain.addAll(List.of(t(1, 3), t(3, 3)));
        b.rightChain.add(t(2, 5));
        // a double ending a longer chain counts twice: 6, plus the 6 that 5-6 leaves on the 5
        assertScores(12, t(5, 6), b.rightChain.get(0));
        // a one-tile chain shows its half off the centre, twice for a double: 4, plus 6 from 3-6
        b.rightChain.set(0, t(2, 2));
        assertScores(10, t(3, 6), b.leftChain.get(1));
        // an empty chain shows the centre's half (2), both halves of a double centre (8)
        b.rightChain.clear();
        assertScores(6, t(3, 4), b.leftChain.get(1));
        b.pendingTile = t(4, 4);
        b.leftChain.clear();
        b.leftChain.add(t(1, 4));
        assertScores(10, t(1, 2), b.leftChain.get(0));
    }

    Tile t(int a, int c) {
        Tile x = new Tile();
        x.first = a;
        x.second = c;
        x.image = new HighlightedTile(d.game.textureLoader.loadTexture("hayalet.png"));
        return x;
    }

    void assertScores(int want, Tile p, Tile end) {
        p.children.add(end);
        DominoBoard l = b.layoutManager;
        l.labels.clear();
        l.ghosts.clear();
        l.placeTile(p, true, false, true);
        assertEquals(want + "", l.labels.get(0).w0().toString());
        l.computeScore(p);
        assertEquals(want, end.score);
    }
}
