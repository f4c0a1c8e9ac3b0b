/*
 * Application root whose e() loads the shared resources (preferences, tile textures, sounds,
 * looping music, the localisation bundle and two fonts) and then opens the menu. Screens get those
 * resources through the public fields. addGold and rewardedAdLoaded update the reward-ad flag and
 * refresh a menu widget only when the tracked screen is a MenuScreen whose widget exists.
 * activeScreen changes only in showMenu, so showLevel changes the displayed screen without
 * changing it.
 */
package app.game;

import platform.PlatformBridge;
import app.menu.BoardScreen;
import app.menu.MenuScreen;

import audio.Music;
import audio.Sound;

import g2d.BitmapFont;

import gdx.Game;
import gdx.Gdx;
import gdx.Preferences;
import gdx.Screen;

import graphics.Color;
import graphics.Texture;

import java.util.Locale;

import utils.I18NBundle;

public class GameScreen extends Game {
    public PlatformBridge game;
    public TileTextureCache tileTextures;
    public Preferences prefs;
    public ButtonPressEffects buttonEffects;
    public I18NBundle bundle;
    public TextureLoader textureLoader;
    public Sound tasSound, dominoSound;
    public Music music;
    public BitmapFont fontLarge, fontSmall;
    public boolean rewardedAdReady = false;
    public boolean interstitialScheduled = false;
    /**
     * Set only by showMenu; after showLevel it still holds the last MenuScreen, which the
     * instanceof checks below then see.
     */
    Screen activeScreen;

    public GameScreen(PlatformBridge game) {
        this.game = game;
    }

    /**
     * Both caches are created in e(), so this relies on e() having run; each dispose releases
     * every texture its cache holds.
     */
    @Override
    public void a() {
        tileTextures.dispose();
        textureLoader.dispose();
    }

    @Override
    public void e() {
        prefs = Gdx.app.getPreferences("data.txt");
        buttonEffects = new ButtonPressEffects();
        tileTextures = new TileTextureCache();

        tasSound = Gdx.audio.newSound(Gdx.files.a("tas_at.mp3"));
        dominoSound = Gdx.audio.newSound(Gdx.files.a("domino.mp3"));
        music = Gdx.audio.newMusic(Gdx.files.a("back_sound.mp3"));
        // Playback starts only when the "music" preference is true or was never stored; looping is
        // enabled right after the play call.
        if (prefs.getBoolean("music", true)) // default true
            music.e();
        music.setLooping(true);

        // first launch: store the default selections
        if (!this.prefs.getBoolean("ilk giris", false)) {
            this.prefs.putBoolean("stone0", true);
            this.prefs.putBoolean("back0", true);
            this.prefs.putBoolean("ilk giris", true);
            this.prefs.flush();
        }
        // Runs on every launch; on the first launch it follows the flush inside the block.
        this.prefs.flush();

        bundle = I18NBundle.createBundle(Gdx.files.a("GlobalDil"), Locale.getDefault());

        // Built after the bundle and before the fonts, with a reference back to this object.
        textureLoader = new TextureLoader(this);

        // Both fonts use the same file and shared settings; fontLarge only adds the m, k and l
        // values, so keep the common lines in step.
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator generator =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(Gdx.files.a("fonts/Filson.ttf"));
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter parameter =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.A = true;
        parameter.m = Color.i;
        parameter.k = 15;
        parameter.l = 15;
        parameter.a = 200;
        parameter.hinting = com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.Hinting.None;
        parameter.z = Texture.TextureFilter.Linear;
        parameter.y = Texture.TextureFilter.Linear;
        fontLarge = generator.generateFont(parameter);
        // The generator is released as soon as its font exists, so the second font opens its own
        // generator on the same file.
        generator.dispose();

        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator generator2 =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(Gdx.files.a("fonts/Filson.ttf"));
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter parameter2 =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.A = true;
        parameter2.a = 200;
        parameter2.hinting = com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.Hinting.None;
        parameter2.z = Texture.TextureFilter.Linear;
        parameter2.y = Texture.TextureFilter.Linear;
        fontSmall = generator2.generateFont(parameter2);
        generator2.dispose();

        // Runs last because MenuScreen receives this object and may read any field set above.
        showMenu();
    }

    /**
     * Shows a BoardScreen but leaves activeScreen on the previous menu.
     */
    public void showLevel(int level, boolean legacy) {
        setScreen(new BoardScreen(this, level, legacy));
    }

    public void addGold() {
        // rewardedAdReady is always cleared, even when no gold is added.
        rewardedAdReady = false;
        if (activeScreen instanceof MenuScreen &&
                ((MenuScreen) activeScreen).goldLabel != null) {
            // Stored count goes up by one and is flushed before the label is set; for example a
            // stored 4 becomes 5 and the label shows "5".
            prefs.c("goldCount",
                    prefs.d("goldCount") + 1);
            prefs.flush();
            ((MenuScreen) activeScreen).goldLabel
                    .C0("" + prefs.d("goldCount"));
        }
    }

    public void showMenu() {
        // Calls a() on the previous menu before replacing it; on the first call from e() there is
        // none.
        if (activeScreen != null)
            activeScreen.a();

        setScreen(activeScreen = new MenuScreen(this));
    }

    public void rewardedAdLoaded() {
        // The flag stays set even when no menu is showing, so it can still be read later.
        rewardedAdReady = true;

        if (!(activeScreen instanceof MenuScreen) ||
                ((MenuScreen) activeScreen).watchButton == null)
            return;
        ((MenuScreen) activeScreen).watchButton.k0(true);
    }
}
