package s1;

import g2d.Batch;

/**
 * Stand-in for the engine's Image: draws its drawable over its bounds, scaled and rotated about its
 * origin, tinted by its colour times the parent alpha. Starts at the texture's size. u0/v0 = get/setDrawable.
 */
public class b_2 extends g_2 {
    private t1.d_2 drawable;

    public b_2(k1.m_2 texture) {
        this(new l1.h_2(texture));
    }

    public b_2(l1.h_2 region) {
        drawable = new t1.h_2(region);
        h0(region.getRegionWidth(), region.getRegionHeight());
    }

    public t1.d_2 u0() {
        return drawable;
    }

    public void v0(t1.d_2 d) {
        drawable = d;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        k1.b_2 c = u();
        batch.setColor(c.a, c.b, c.c, c.d * parentAlpha);
        if (drawable != null) drawable.draw(batch, H(), J(), y(), z(), G(), w(), C(), D(), B());
    }
}
