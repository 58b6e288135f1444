/*
 * Keeps the activity it was built with, and on each loadBitmap sets the bitmap on that activity's
 * edit_imageview.
 */
package editor.image.layers.helper.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import bhakti.durga.navaratri.stickers.greetings.dpmaker.R;

/**
 * Made with an editor activity; puts the base bitmap into that activity's edit_imageview.
 */
public class ImageHelper {
    public final Activity activity;

    public ImageHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view is looked up on every call, so the activity's layout must already hold
     * edit_imageview; otherwise findViewById returns null and the cast call throws.
     */
    public void loadBitmap(Context context, Bitmap bitmap) {
        ((ImageView) activity.findViewById(R.id.edit_imageview)).setImageBitmap(bitmap);
    }
}
