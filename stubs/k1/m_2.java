package k1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's Texture: a Bitmap decoded from an asset. K() is the height, N() the width,
 * a() = dispose (the Bitmap's pixels are released).
 */
public class m_2 {
    protected Bitmap bitmap;

    public m_2(j1.a_2 file) {
        this(decode(file));
    }

    public m_2(String internalPath) {
        this(new j1.a_2(internalPath));
    }

    protected m_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The asset's image as a Bitmap (also used by graphics.Pixmap). */
    public static Bitmap decode(j1.a_2 file) {
        try (InputStream in = file.read()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new RuntimeException("Couldn't decode " + file.path());
            return b;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int K() {
        return bitmap.getHeight();
    }

    public int N() {
        return bitmap.getWidth();
    }

    public void a() {
        bitmap.recycle();
    }
}
