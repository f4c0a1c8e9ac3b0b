package com.badlogic.gdx.graphics.g2d.freetype;

import android.graphics.Typeface;

import g2d.BitmapFont;
import graphics.Texture.TextureFilter;
import k1.b_2;

/** Stand-in for the engine's FreeType extension: the .ttf asset as a Typeface; a font is that typeface at a size, colour and shadow. */
public class FreeTypeFontGenerator {
    public enum Hinting { None, Slight, Medium, Full, AutoSlight, AutoMedium, AutoFull }

    /** FreeTypeFontParameter; fields in the engine's declaration order (a size ... k/l shadow offset, m shadow colour ... A incremental). */
    public static class FreeTypeFontParameter {
        public int a = 16;
        public boolean b;
        public Hinting hinting = Hinting.AutoMedium;
        public b_2 d = b_2.e;
        public float e = 1.8f;
        public int f = 2;
        public float g;
        public b_2 h = b_2.i;
        public boolean i;
        public float j = 1.8f;
        public int k, l;
        public b_2 m = new b_2(0f, 0f, 0f, 0.75f);
        public int n, o, p, q, r, s;
        public String t;
        public boolean u = true;
        public Object v;
        public boolean w, x;
        public TextureFilter y = TextureFilter.Nearest, z = TextureFilter.Nearest;
        public boolean A;
    }

    private final Typeface typeface;

    public FreeTypeFontGenerator(j1.a_2 file) {
        typeface = Typeface.createFromAsset(core.Services.context.getAssets(), file.path());
    }

    public BitmapFont generateFont(FreeTypeFontParameter p) {
        boolean shadow = p.k != 0 || p.l != 0;
        return new BitmapFont(typeface, p.a, p.d != null ? p.d : b_2.e, p.k, p.l, shadow ? p.m : null);
    }

    /** Nothing native is held here: the Typeface stays with the fonts made from it. */
    public void dispose() {
    }
}
