package g2d;

/** Stand-in for the engine's TextureRegion under its readable name (the whole texture). */
public class TextureRegion extends l1.h_2 {
    public TextureRegion(k1.m_2 texture) {
        super(texture);
    }
}
