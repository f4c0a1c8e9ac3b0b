package app.game;

import gdx.Gdx;

import graphics.Texture;

import java.util.HashMap;

import utils.ResourceOwner;

public class TextureLoader implements ResourceOwner {
    GameScreen game;
    HashMap<String, Texture> cache;

    public TextureLoader(GameScreen game) {
        this.cache = new HashMap<String, Texture>();
        this.game = game;
    }

    public Texture loadTexture(String name) {
        // Each name is loaded once; later calls return the same Texture instance, so this cache
        // owns it and callers should not dispose it: dispose releases them all.
        if (this.cache.get(name) == null) {
            final Texture texture = new Texture(Gdx.files.a(name), true);
            Texture.TextureFilter linear = Texture.TextureFilter.Linear;
            texture.setFilter(linear, linear);
            this.cache.put(name, texture);
            return texture;
        }
        return cache.get(name);
    }

    public void dispose() {
        for (Texture texture : cache.values())
            texture.a();
        cache.clear();
    }
}
