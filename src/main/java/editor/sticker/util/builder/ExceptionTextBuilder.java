/*
 * Static sticker helpers: addLayer puts an ImageLayer onto the DraggableImageView found as
 * edit_imageview, and decodeSticker decodes a drawable and resizes it to fit that view.
 */
package editor.sticker.util.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import bhakti.durga.navaratri.stickers.greetings.dpmaker.R;
import com.ktmt.vlcamera.custom.DraggableImageView;

import editor.image.layers.model.ImageLayer;

/**
 * Sticker helper of the editors: turns a drawable into a sticker bitmap and adds layers to an
 * activity's edit_imageview.
 */
public class ExceptionTextBuilder {

    /**
     * Adds the layer to the activity's edit_imageview and redraws it.
     */
    public static void addLayer(Activity activity, ImageLayer layer) {
        DraggableImageView view = (DraggableImageView) activity.findViewById(R.id.edit_imageview);
        view.addLayer(layer);
        view.invalidate();
    }

    /**
     * Decodes the drawable resId. Once the view has a size, the bitmap is scaled so that its
     * longer side is a third of the view's shorter side; filter smooths that scaling.
     */
    public static Bitmap decodeSticker(DraggableImageView view, boolean filter, Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        int side = Math.min(view.getWidth(), view.getHeight()) / 3;
        // Before layout the view's width and height are 0, so side is 0 and the bitmap comes back
        // at its decoded size.
        if (side <= 0) {
            return bitmap;
        }
        // Example: a 600x400 view gives side 400 / 3 = 133; a 200x100 bitmap gets scale 0.665 and
        // becomes 133x67, since 66.5 rounds up.
        float scale = (float) side / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // max(1, ...) stops a very thin bitmap from rounding to a zero side, which
        // createScaledBitmap rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }
}
