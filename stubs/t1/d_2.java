package t1;

import g2d.Batch;

/** Stand-in for the engine's Drawable: draws itself over bounds, scaled and rotated about an origin. */
public interface d_2 {
    void draw(Batch batch, float x, float y, float originX, float originY, float width, float height,
              float scaleX, float scaleY, float rotation);
}
