package l1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import g2d.BitmapFont;

/**
 * Stand-in for the engine's SpriteBatch: draws on an android.graphics.Canvas, flipped so that y points
 * up from the bottom of the frame as in the engine. Tint = colour matrix scaling by the batch colour.
 */
public class g_2 implements g2d.Batch {
    private final k1.b_2 color = new k1.b_2(1, 1, 1, 1);
    /**
     * Bitmaps are always filtered bilinearly here, whatever filter the texture holds; the engine
     * samples with the texture's filter, Nearest by default.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dst = new RectF();
    private Canvas canvas;

    public void begin(Canvas canvas) {
        this.canvas = canvas;
        canvas.save();
        canvas.translate(0, canvas.getHeight());
        canvas.scale(1, -1);
    }

    public void end() {
        // Calling end without begin does nothing here, where the engine's batch throws an
        // IllegalStateException.
        if (canvas != null) canvas.restore();
        canvas = null;
    }

    @Override
    public void setColor(k1.b_2 c) {
        color.set(c);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.a = r;
        color.b = g;
        color.c = b;
        color.d = a;
    }

    @Override
    public k1.b_2 getColor() {
        return color;
    }

    @Override
    public void draw(h_2 region, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
        Bitmap bitmap = region == null ? null : region.getTexture().getBitmap();
        // Outside begin/end this draws nothing, where the engine's batch throws an
        // IllegalStateException.
        if (canvas == null || bitmap == null) return;
        canvas.save();
        canvas.translate(x + originX, y + originY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-originX, height - originY);
        canvas.scale(1, -1); // bitmaps are stored top row first
        dst.set(0, 0, width, height);
        if (color.a == 1 && color.b == 1 && color.c == 1 && color.d == 1) {
            paint.setColorFilter(null);
        } else {
            ColorMatrix m = new ColorMatrix();
            m.setScale(color.a, color.b, color.c, color.d);
            paint.setColorFilter(new ColorMatrixColorFilter(m));
        }
        canvas.drawBitmap(bitmap, null, dst, paint);
        canvas.restore();
    }

    @Override
    public void drawText(BitmapFont font, CharSequence text, float x, float y, float width, float height, int align,
                         float scaleX, float scaleY) {
        if (canvas == null || font == null || text == null || scaleY == 0) return;
        Paint p = textPaint;
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * scaleY);
        p.setTextScaleX(scaleX / scaleY);
        String[] lines = text.toString().split("\n", -1);
        float lineHeight = p.getFontSpacing(), ascent = p.getFontMetrics().ascent;
        float blockHeight = lines.length * lineHeight;
        float top = (align & 2) != 0 ? y + height : (align & 4) != 0 ? y + blockHeight : y + (height + blockHeight) / 2;
        for (int pass = font.shadowColor == null ? 1 : 0; pass < 2; pass++) {
            k1.b_2 c = pass == 0 ? font.shadowColor : font.color == null ? k1.b_2.e : font.color;
            p.setColor(android.graphics.Color.argb(unit(c.d * color.d), unit(c.a * color.a), unit(c.b * color.b),
                    unit(c.c * color.c)));
            float dx = pass == 0 ? font.shadowOffsetX * scaleX : 0, dy = pass == 0 ? -font.shadowOffsetY * scaleY : 0;
            for (int n = 0; n < lines.length; n++) {
                float w = p.measureText(lines[n]);
                float lx = (align & 8) != 0 ? x : (align & 16) != 0 ? x + width - w : x + (width - w) / 2;
                canvas.save();
                canvas.translate(lx + dx, top + ascent - n * lineHeight + dy); // ascent is negative
                canvas.scale(1, -1);
                canvas.drawText(lines[n], 0, 0, p);
                canvas.restore();
            }
        }
    }

    private static int unit(float v) {
        return Math.round(Math.max(0, Math.min(1, v)) * 255);
    }

    @Override
    public void pushTransform(float x, float y, float originX, float originY, float rotation, float scaleX, float scaleY) {
        if (canvas == null) return;
        canvas.save();
        canvas.translate(x + originX, y + originY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-originX, -originY);
    }

    @Override
    public void popTransform() {
        if (canvas != null) canvas.restore();
    }
}
