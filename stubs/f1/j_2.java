package f1;

import android.graphics.Canvas;

/**
 * Stand-in for the engine's Graphics: the screen size, the last frame's delta and the Canvas of the
 * frame being drawn (set by the backend around each render; null outside a frame).
 */
public class j_2 {
    public int width;
    public int height;
    public float deltaTime;
    public Canvas canvas;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    public Canvas getCanvas() {
        return canvas;
    }
}
