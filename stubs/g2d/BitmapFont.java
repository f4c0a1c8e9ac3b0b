package g2d;

import android.graphics.Typeface;

import k1.b_2;

/**
 * Stand-in for the engine's BitmapFont: a Typeface drawn at a pixel size, in a colour, with an
 * optional shadow (shadowColor null means none). Made by FreeTypeFontGenerator.generateFont.
 */
public class BitmapFont {
    public final Typeface typeface;
    public final float size;
    public final b_2 color;
    public final int shadowOffsetX;
    public final int shadowOffsetY;
    public final b_2 shadowColor;

    public BitmapFont(Typeface typeface, float size, b_2 color, int shadowOffsetX, int shadowOffsetY, b_2 shadowColor) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;
        this.shadowColor = shadowColor;
    }
}
