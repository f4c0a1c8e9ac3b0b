package ui;

import g2d.BitmapFont;

/** Stand-in for the engine's Label under its readable name. */
public class Label extends s1.c_2 {
    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    /** Stand-in for the engine's Label.LabelStyle under its readable name. */
    public static class LabelStyle extends s1.c_2.a_2 {
        public LabelStyle(BitmapFont font, k1.b_2 fontColor) {
            super(font, fontColor);
        }
    }
}
