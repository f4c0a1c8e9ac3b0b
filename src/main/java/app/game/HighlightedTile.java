package app.game;

import app.menu.BoardScreen;

import g2d.Batch;
import g2d.TextureRegion;

import graphics.Texture;

import ui.Image;

/**
 * Tile image that can draw an offset copy of a second texture and a translucent shadow behind itself.
 */
public class HighlightedTile extends Image {
    TextureRegion glowTexture;
    public boolean highlighted = false;
    public boolean flipped = false;
    public boolean animating = false;
    public boolean movable = true;
    public float startX;
    public float startY;
    public float targetX;
    public float targetY;

    public HighlightedTile(Texture texture) {
        super(texture);
        if (BoardScreen.altTileTexture != null) {
            glowTexture = new TextureRegion(BoardScreen.altTileTexture);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // glowTexture is null whenever BoardScreen.altTileTexture was null at construction time,
        // and then neither the copy nor the shadow is drawn.
        if (glowTexture != null && animating) {
            batch.setColor(u());
            // The copy is shifted by a tenth of G(), upward when flipped and downward otherwise.
            batch.draw(glowTexture, H(), (float)(J() + (flipped ? 1 : -1) * G() * 0.1), y(), z(), G(), w(), C(), D(), B());
        }
        if (glowTexture != null && highlighted) {
            // translucent black shadow slightly below the tile
            batch.setColor(0.0f, 0.0f, 0.0f, 0.2f);
            // The shadow sits 18% of G() lower and is drawn before super.draw, so the tile covers
            // it.
            batch.draw(glowTexture, H(), (float)(J() - G() * 0.18), y(), z(), G(), w(), C(), D(), B());
        }
        super.draw(batch, parentAlpha);
    }
}
