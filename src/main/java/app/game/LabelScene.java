/*
 * Group of fixed size that can stack a full-size background image and a text label. Both children
 * are sized to the group. The label's scale depends on the group height. Each setLabelText call
 * adds a new label, and the label field keeps only the latest one.
 */
package app.game;

import g2d.BitmapFont;

import gdx.Gdx;

import graphics.Color;
import graphics.Texture;

import scene2d.Actor;
import scene2d.Group;

import ui.Image;
import ui.Label;

/**
 * Group holding an optional full-size image and a scaled text label.
 */
public class LabelScene extends Group {
    BitmapFont font;
    float height;
    float width;
    public Label label;

    public LabelScene(float width, float height, BitmapFont font) {
        this.font = font;
        this.width = width;
        this.height = height;
        h0(width, height);
    }

    public void setBackgroundImage(String path) {
        Actor image = new Image(new Texture(Gdx.files.a(path)));
        image.h0(G(), w());
        r0(image);
    }

    public void setLabelText(String text, int halignment, float scale) {
        Label label = new Label(text, new Label.LabelStyle(font, Color.e));
        label.y0(halignment);
        label.h0(G(), w());
        // Scale is height / 200 times the given factor; with a height of 100 and a factor of 2 it
        // is 1.0 on both axes.
        label.A0(height / 200f * scale, height / 200f * scale);
        r0(label);
        this.label = label;
    }
}
