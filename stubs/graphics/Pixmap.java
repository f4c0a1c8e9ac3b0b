package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Stand-in for the engine's Pixmap: a mutable ARGB_8888 Bitmap. h(x, y, rgba8888) = drawPixel, a() = dispose. */
public class Pixmap {
    public enum Format { Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888 }

    private final Bitmap bitmap;

    public Pixmap(int width, int height, Format format) {
        // Ignores format: pixels are always ARGB_8888, whereas the engine's Pixmap stores the
        // requested format.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Pixmap(j1.a_2 file) {
        bitmap = k1.m_2.decode(file).copy(Bitmap.Config.ARGB_8888, true);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void h(int x, int y, int rgba8888) {
        bitmap.setPixel(x, y, (rgba8888 << 24) | (rgba8888 >>> 8));
    }

    public void drawPixmap(Pixmap other, int x, int y) {
        new Canvas(bitmap).drawBitmap(other.bitmap, x, y, null);
    }

    public void a() {
        bitmap.recycle();
    }
}
