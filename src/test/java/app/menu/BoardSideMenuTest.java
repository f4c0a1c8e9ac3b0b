/*
 * Opens a board through showLevel, opens its side menu, and checks the sound, music, home and
 * target controls. Each check taps the control and then reads preferences, textures and sound play
 * counts. img finds the board actor drawn with a given texture and target finds the label showing
 * a target. play sets up a short round so a move, a robot answer and a round end can follow.
 */
package app.menu;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.Tile;
import app.support.GameDriver;
import q1.b_2;

@RunWith(RobolectricTestRunner.class)
public class BoardSideMenuTest {
    GameDriver d = new GameDriver();
    BoardScreen s;

    /** Starts a board, waits out any robot opening, and opens the side menu. */
    private void open() {
        d.game.showLevel(0, false);
        s = (BoardScreen) d.game.getScreen();
        // Waits 2.5 s so any robot opening from the deal is done before the menu button is tapped.
        d.idle(2500);
        d.tap(s.menuButton);
        d.idle(300);
    }

    /** The board image now showing png (the loader gives one texture per name). */
    private b_2 img(String png) {
        Object t = d.game.textureLoader.loadTexture(png);
        for (b_2 a : s.boardGroup.getRoot().getChildren())
            if (GameDriver.texture(a) == t) return a;
        return null;
    }

    private s1.c_2 target(int n) {
        return GameDriver.label(s.boardGroup, n + "\n" + d.text("towinshow"));
    }

    /** Opens a round with the player to move holding n tiles, and a robot that can answer; taps a tile. */
    private void play(int n) {
        s.pendingTile = null;
        s.leftChain.clear();
        s.rightChain.clear();
        // subList is a view, so clearing it removes every tile past the first n from the hand
        // itself, after k0(false) on their images.
        java.util.List<Tile> rest = s.playerHand.tiles.subList(n, s.playerHand.tiles.size());
        for (Tile t : rest) t.image.k0(false);
        rest.clear();
        s.markPlayableTiles(s.playerHand.tiles);
        Tile p = s.playerHand.tiles.get(0);
        // Every robot tile becomes the double of the tapped tile's first value, so the robot can
        // always answer on that end.
        for (Tile t : s.robotHand.tiles) t.first = t.second = p.first;
        d.tap(p.image);
    }

    @Test
    public void menuButtonFadesTheFourSideControlsInAndOut() {
        open();
        b_2[] side = {img("sound_on.png"), img("music_on.png"), img("home.png"), target(100)};
        for (b_2 a : side) assertEquals(1f, a.u().d, 0.01f);
        d.tap(s.menuButton);
        d.idle(300);
        for (b_2 a : side) assertEquals(0f, a.u().d, 0.01f);
    }

    @Test
    public void soundButtonTogglesPreferenceIconAndSounds() {
        for (boolean on : new boolean[]{false, true}) {
            open();
            b_2 sound = img(on ? "sound_off.png" : "sound_on.png");
            d.tap(sound);
            // Counts are read after the toggle, so only sounds from the moves below are compared.
            int tas = d.game.tasSound.getPlayCount(), end = d.game.dominoSound.getPlayCount();
            assertEquals(on, d.game.prefs.b("sound"));
            assertSame(sound, img(on ? "sound_on.png" : "sound_off.png"));
            play(2); // tile sound 0.4 s after the move
            d.idle(500);
            assertEquals(tas + (on ? 1 : 0), d.game.tasSound.getPlayCount());
            d.idle(2000); // the robot answers
            play(1); // the emptied hand ends the round
            assertEquals(end + (on ? 1 : 0), d.game.dominoSound.getPlayCount());
        }
    }

    @Test
    public void musicButtonTogglesPreferencePlaybackAndIcon() {
        open();
        b_2 music = img("music_on.png");
        for (boolean on : new boolean[]{false, true}) {
            d.tap(music);
            assertEquals(on, d.game.prefs.b("music"));
            assertEquals(on, d.game.music.isPlaying());
            assertSame(music, img(on ? "music_on.png" : "music_off.png"));
        }
    }

    @Test
    public void targetLabelCyclesIsStoredAndIsTheRoundTarget() {
        open();
        // Each tap raises the stored end by 50 from 100 up to 250, then wraps back to 100.
        int[] seq = {100, 150, 200, 250, 100, 150};
        for (int i = 1; i < seq.length; i++) {
            d.tap(target(seq[i - 1]));
            assertEquals(seq[i], d.game.prefs.d("end"));
        }
        assertNotNull(target(150));
        s.playerScore = 140;
        play(1);
        // The robot's tiles become 0|0 after the move, so the emptied player hand gains nothing
        // and stays at 140.
        for (Tile t : s.robotHand.tiles) t.first = t.second = 0;
        d.idle(2500);
        // 140 is past the old 100 but short of 150: the game goes on
        assertNotNull(GameDriver.label(s.resultGroup, d.text("continue")));
        assertTrue(s.statusLabel.w0().toString().endsWith("\n150 " + d.text("towin")));
    }

    @Test
    public void homeReturnsToTheMainMenu() {
        open();
        d.tap(img("home.png"));
        assertTrue(d.game.getScreen() instanceof MenuScreen);
    }
}
