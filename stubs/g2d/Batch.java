package g2d;

/**
 * Stand-in for the engine's Batch: draws regions and text in stage coordinates (y up), tinted by
 * the current colour. pushTransform/popTransform nest a group's position, rotation and scale.
 */
public interface Batch {
    void setColor(k1.b_2 color);

    void setColor(float r, float g, float b, float a);

    k1.b_2 getColor();

    /** Draws the region over (x, y, width, height), scaled and rotated (degrees, counter-clockwise) about the origin. */
    void draw(l1.h_2 region, float x, float y, float originX, float originY, float width, float height,
              float scaleX, float scaleY, float rotation);

    /** Draws text (lines split at '\n') aligned in the box (center 1, top 2, bottom 4, left 8, right 16). */
    void drawText(BitmapFont font, CharSequence text, float x, float y, float width, float height, int align,
                  float scaleX, float scaleY);

    void pushTransform(float x, float y, float originX, float originY, float rotation, float scaleX, float scaleY);

    void popTransform();
}
