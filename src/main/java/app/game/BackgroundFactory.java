package app.game;

import graphics.Pixmap;
import graphics.Texture;

/**
 * Creates a 1x1 texture filled with a single semi-transparent color.
 */
public class BackgroundFactory {
    int alpha = 220;

    public Texture createTexture() {
        // One pixel is enough because the whole texture is a single colour.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.h(0, 0, alpha);
        Texture texture = new Texture(pixmap);
        pixmap.a();
        return texture;
    }
}
