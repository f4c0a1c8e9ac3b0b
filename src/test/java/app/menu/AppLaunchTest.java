/*
 * Drives the real launch through GameDriver and checks what it leaves behind: first-run flags in
 * the "data.txt" store, looping music, the main menu stage holding input with its mode and shop
 * buttons and a hidden banner, and a drawn frame. It also checks that cached bitmaps are recycled
 * once the activity is paused, stopped and destroyed.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.LabelScene;
import app.game.Tile;
import app.support.GameDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunchTest {
    @Test
    public void launchRunsCreateAndShowsTheMainMenu() {
        GameDriver d = new GameDriver();
        // Reads the same preference file the game writes, so these flags must have been committed
        // during create.
        SharedPreferences prefs = d.activity.getSharedPreferences("data.txt", 0);
        assertTrue(prefs.getBoolean("stone0", false));
        assertTrue(prefs.getBoolean("back0", false));
        assertTrue(prefs.getBoolean("ilk giris", false));
        assertTrue(d.game.music.isPlaying());
        assertTrue(d.game.music.isLooping());
        assertNotNull(d.game.fontLarge);
        assertEquals("Classic", d.text("classic"));

        MenuScreen menu = (MenuScreen) d.game.getScreen();
        assertSame(menu.mainStage, f1.i_2.d.getInputProcessor());
        assertFalse(menu.stones.isEmpty());
        for (String key : new String[]{"five", "block", "classic", "temalar"})
            assertNotNull(key, GameDriver.label(menu.mainStage, d.text(key)));
        // Expects exactly six actors beyond the stones; with 7 stones the root must hold 1 + 7 + 1
        // + 4 = 13 children.
        assertEquals(1 + menu.stones.size() + 1 + 4, menu.mainStage.getRoot().getChildren().size());
        View banner = (View) GameDriver.field(d.activity, "bannerAd");
        assertEquals(View.GONE, banner.getVisibility());
        android.graphics.Bitmap frame = d.activity.getFrame();
        // Samples the pixel 5 rows down at the top centre: it must be opaque and not pure black.
        int bg = frame.getPixel(frame.getWidth() / 2, 5);
        assertTrue(Integer.toHexString(bg), bg != android.graphics.Color.BLACK && android.graphics.Color.alpha(bg) == 255);
    }

    @Test
    public void closingTheAppReleasesTheCachedTextures() {
        GameDriver d = new GameDriver();
        Tile face = new Tile();
        d.game.tileTextures.assignTexture(face, 0);
        k1.m_2 back = d.game.textureLoader.loadTexture("giris_back.jpg");
        // Runs teardown in Android's order; afterwards both a cached tile face and a loaded screen
        // texture must have recycled bitmaps.
        d.controller.pause().stop().destroy();
        assertTrue(face.getTexture().getBitmap().isRecycled());
        assertTrue(back.getBitmap().isRecycled());
    }
}
