package graphics;

import android.graphics.Bitmap;

/** Stand-in for the engine's Texture under its readable name: from an asset or a copy of a Pixmap's pixels. Filters are only stored. */
public class Texture extends k1.m_2 {
    public enum TextureFilter { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }

    private TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

    public Texture(j1.a_2 file, boolean useMipMaps) {
        super(file);
    }

    public Texture(j1.a_2 file) {
        super(file);
    }

    public Texture(String internalPath) {
        super(internalPath);
    }

    public Texture(Pixmap pixmap, boolean useMipMaps) {
        super(pixmap.getBitmap().copy(Bitmap.Config.ARGB_8888, false));
    }

    public Texture(Pixmap pixmap) {
        this(pixmap, false);
    }

    public void setFilter(TextureFilter min, TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }

    public TextureFilter getMinFilter() {
        return minFilter;
    }

    public TextureFilter getMagFilter() {
        return magFilter;
    }
}
