/*
 * Places a picture on a canvas by its top-left corner (x, y) and one uniform scale; width, height,
 * hit testing and drawing all derive from the bitmap's size times that scale.
 */
package editor.image.layers.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * One picture laid over a DraggableImageView: the bitmap, the place of its top-left corner in
 * view pixels, and the scale it is drawn at.
 */
public class ImageLayer {
    public Bitmap bitmap;
    public float x, y;
    public float scale = 1f;

    public ImageLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getWidth() {
        return bitmap.getWidth() * scale;
    }

    public float getHeight() {
        return bitmap.getHeight() * scale;
    }

    /**
     * True when the view point (px, py) falls on this layer.
     */
    public boolean contains(float px, float py) {
        // Bounds are half-open: a 10x10 bitmap at scale 2 placed at (0, 0) covers 0 <= px < 20, so
        // px = 20 misses.
        return px >= x && py >= y && px < x + getWidth() && py < y + getHeight();
    }

    public void draw(Canvas canvas) {
        // Translating and then scaling draws the bitmap from (x, y) at scaled size; restore undoes
        // both, so later drawing on the canvas is not shifted.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
    }
}
