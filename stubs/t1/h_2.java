/*
 * Unlike the engine's class, it keeps no minimum size or padding and only draws.
 */
package t1;

import g2d.Batch;

/** Stand-in for the engine's TextureRegionDrawable: a region drawn with the batch. */
public class h_2 implements d_2 {
    private final l1.h_2 region;

    public h_2(k1.m_2 texture) {
        this(new l1.h_2(texture));
    }

    public h_2(l1.h_2 region) {
        this.region = region;
    }

    public l1.h_2 getRegion() {
        return region;
    }

    @Override
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
        batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
