/*
 * Draws base unscaled at the origin of a fresh ARGB_8888 bitmap, then stretches overlay over the
 * same bounds on top; a 100x50 overlay on a 400x200 base is scaled four times each way.
 */
package b.s;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Composites two bitmaps into one.
 */
public class BitmapOverlay {

    /**
     * Returns a new bitmap the size of base, with overlay stretched over all of it.
     */
    public static Bitmap overlay(Bitmap base, Bitmap overlay) {
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(base, 0, 0, null);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        return out;
    }
}
