package app.game;

import app.core.MainGame;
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
    public MainGame game;
    public TileTextureCache tileTextures;
    public Preferences preferences;
    public ButtonPressEffects progressManager;
    public I18NBundle i18n;
    public TextureLoader textureLoader;
    public Sound tasSound, dominoSound;
    public Music music;
    public BitmapFont fontBig, fontNormal;
    public boolean isPaused = false;
    public boolean isEnable = false;
    Screen activeScreen;

    public GameScreen(MainGame game) {
        this.game = game;
    }

    @Override
    public void a() {
    }

    @Override
    public void e() {
        preferences = Gdx.app.getPreferences("data.txt");
        progressManager = new ButtonPressEffects();
        tileTextures = new TileTextureCache();

        tasSound = Gdx.audio.newSound(Gdx.files.a("tas_at.mp3"));
        dominoSound = Gdx.audio.newSound(Gdx.files.a("domino.mp3"));
        music = Gdx.audio.newMusic(Gdx.files.a("back_sound.mp3"));
        // Playback starts only when the preference allows it; looping is set either way.
        if (preferences.getBoolean("music", true)) // default true
            music.e();
        music.setLooping(true);

        // first launch: store the default selections
        if (!this.preferences.getBoolean("ilk giris", false)) {
            this.preferences.putBoolean("stone0", true);
            this.preferences.putBoolean("back0", true);
            // The flag is written in the same flush as the defaults, so later launches skip this
            // block.
            this.preferences.putBoolean("ilk giris", true);
            this.preferences.flush();
        }
        // This flush runs on every launch, even when nothing changed.
        this.preferences.flush();

        // The locale is read once here at startup.
        i18n = I18NBundle.createBundle(Gdx.files.a("GlobalDil"), Locale.getDefault());

        textureLoader = new TextureLoader(this);

        // Both fonts use the same file and shared settings; fontBig only adds the m, k and l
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
        fontBig = generator.generateFont(parameter);

        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator generator2 =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(Gdx.files.a("fonts/Filson.ttf"));
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter parameter2 =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.A = true;
        parameter2.a = 200;
        parameter2.hinting = com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.Hinting.None;
        parameter2.z = Texture.TextureFilter.Linear;
        parameter2.y = Texture.TextureFilter.Linear;
        fontNormal = generator2.generateFont(parameter2);

        // The menu is shown last, after every resource above has been created.
        showMenu();
    }

    public void showLevel(int level, boolean legacy) {
        BoardScreen gs = new BoardScreen(this, level, legacy);
        // activeScreen is not updated here, so it keeps pointing at the last menu created by
        // showMenu.
        setScreen(gs);
    }

    public void addGold() {
        // isPaused is always cleared, even when no gold is added.
        isPaused = false;
        if (activeScreen instanceof MenuScreen &&
                ((MenuScreen) activeScreen).goldLabel != null) {
            // Gold changes only while the tracked screen is a MenuScreen whose goldLabel exists.
            preferences.c("goldCount",
                    preferences.d("goldCount") + 1);
            preferences.flush();
            ((MenuScreen) activeScreen).goldLabel
                    .C0("" + preferences.d("goldCount"));
        }
    }

    public void showMenu() {
        if (activeScreen != null)
            activeScreen.a();

        setScreen(activeScreen = new MenuScreen(this));
    }

    public void pause() {
        // The flag is always set; the watch button is touched only when a menu with that button is
        // tracked.
        isPaused = true;

        if (!(activeScreen instanceof MenuScreen) ||
                ((MenuScreen) activeScreen).watchButton == null)
            return;
        ((MenuScreen) activeScreen).watchButton.k0(true);
    }
}
