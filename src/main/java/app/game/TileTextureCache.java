/*
 * Builds domino face textures by layering pip images onto a style's base image, and caches each
 * one under a key made from the style and the pip pair. The constructor pre-builds every pair from
 * 0-0 to 6-6 for 8 styles, which is 28 faces per style and 224 textures. assignTexture reuses a
 * cached texture or builds a missing one, and dispose releases them all.
 */
package app.game;

import gdx.Gdx;

import graphics.Pixmap;
import graphics.Texture;

import java.util.HashMap;

import utils.ResourceOwner;

public class TileTextureCache implements ResourceOwner {
    HashMap<String, Texture> cache;

    public TileTextureCache() {
        this.cache = new HashMap<String, Texture>();
        // pre-build every tile face (0-0 .. 6-6) for each of the 8 tile styles
        for (int style = 0; style < 8; ++style) {
            for (int i = 0; i < 7; ++i) {
                // j starts at i, so each unordered pair is built once, with the smaller value as
                // first.
                for (int j = i; j < 7; ++j) {
                    Tile tile = new Tile();
                    tile.first = i;
                    tile.second = j;
                    assignTexture(tile, style);
                }
            }
        }
    }

    /**
     * The first value's pips go at (0,0) unless it is 0, the divider at (30,198), and the second
     * value's pips at (0,200) unless it is 0. Each temporary pixmap is released right after it is
     * drawn.
     */
    private Texture buildTileTexture(final Tile tile, final int style) {
        Pixmap pm = new Pixmap(Gdx.files.a("tas" + style + "/tas_bos.png"));
        Pixmap pm2;
        if (tile.first != 0) {
            pm2 = new Pixmap(
                    Gdx.files.a("dots_black/tas_" + tile.first + ".png"));
            pm.drawPixmap(pm2, 0, 0);
            pm2.a();
        }
        pm2 = new Pixmap(Gdx.files.a("dots_black/ara_cizgi.png"));
        pm.drawPixmap(pm2, 30, 198);
        pm2.a();
        if (tile.second != 0) {
            pm2 = new Pixmap(
                    Gdx.files.a("dots_black/tas_" + tile.second + ".png"));
            pm.drawPixmap(pm2, 0, 200);
            pm2.a();
        }
        // The texture is created with mipmaps and the base pixmap is released only after it has
        // been uploaded.
        final Texture texture = new Texture(pm, true);
        final Texture.TextureFilter linear = Texture.TextureFilter.Linear;
        texture.setFilter(linear, linear);
        pm.a();
        return texture;
    }

    public void assignTexture(final Tile tile, final int style) {
        // Style 2 with tile 3-5 gives "2tas35.png". A reversed pair such as 5-3 gives
        // "2tas53.png", which is not pre-built, so it is built and cached on first use.
        final String key = style + "tas" + tile.first + tile.second + ".png";
        Texture texture;
        if (this.cache.get(key) == null) {
            texture = this.buildTileTexture(tile, style);
            this.cache.put(key, texture);
        } else {
            texture = this.cache.get(key);
        }
        tile.setTexture(texture);
    }

    public void dispose() {
        for (Texture texture : cache.values())
            texture.a();
        cache.clear();
    }
}
