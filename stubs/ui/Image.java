package ui;

/** Stand-in for the engine's Image under its readable name. */
public class Image extends s1.b_2 {
    public Image(k1.m_2 texture) {
        super(texture);
    }
}
