package l1;

/** Stand-in for the engine's TextureRegion: here always the whole texture. */
public class h_2 {
    private final k1.m_2 texture;

    public h_2(k1.m_2 texture) {
        this.texture = texture;
    }

    public k1.m_2 getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return texture.N();
    }

    public int getRegionHeight() {
        return texture.K();
    }
}
