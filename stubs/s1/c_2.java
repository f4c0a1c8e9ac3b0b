package s1;

import g2d.Batch;
import g2d.BitmapFont;

/**
 * Stand-in for the engine's Label: its style's background over its bounds, then its text in the
 * style's font at font size times the font scale, coloured fontColor times its colour, aligned in its
 * bounds. v0 getStyle, w0 getText, y0 setAlignment, A0 setFontScale, C0/D0 setText.
 */
public class c_2 extends g_2 {
    /** LabelStyle: a font, b fontColor, c background. */
    public static class a_2 {
        public BitmapFont a;
        public k1.b_2 b;
        public t1.d_2 c;

        public a_2(BitmapFont font, k1.b_2 fontColor) {
            a = font;
            b = fontColor;
        }
    }

    private final a_2 style;
    private final StringBuilder text = new StringBuilder();
    private int align = 8;
    private float fontScaleX = 1, fontScaleY = 1;

    public c_2(CharSequence text, a_2 style) {
        this.style = style;
        C0(text);
    }

    public a_2 v0() {
        return style;
    }

    public CharSequence w0() {
        return text;
    }

    public void y0(int alignment) {
        align = alignment;
    }

    public void A0(float x, float y) {
        fontScaleX = x;
        fontScaleY = y;
    }

    public void C0(CharSequence newText) {
        String s = newText == null ? "" : newText.toString();
        text.setLength(0);
        text.append(s);
    }

    public void D0(int value) {
        C0(Integer.toString(value));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        k1.b_2 c = u();
        float alpha = c.d * parentAlpha;
        if (style.c != null) {
            batch.setColor(c.a, c.b, c.c, alpha);
            style.c.draw(batch, H(), J(), 0, 0, G(), w(), 1, 1, 0);
        }
        k1.b_2 f = style.b == null ? k1.b_2.e : style.b;
        batch.setColor(c.a * f.a, c.b * f.b, c.c * f.c, alpha * f.d);
        batch.drawText(style.a, text, H(), J(), G(), w(), align, fontScaleX, fontScaleY);
    }
}
