/*
 * Wraps ImageHelper so that setBackgroundBitmap shows a bitmap in the given activity's
 * edit_imageview by forwarding it to loadBitmap.
 */
package editor.frame.core.background.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import editor.image.layers.helper.core.ImageHelper;

/**
 * The ImageHelper under the name AppFrbgSimpleActivity uses.
 */
public class BackgroundHelper extends ImageHelper {
    public BackgroundHelper(Activity activity) {
        super(activity);
    }

    public void setBackgroundBitmap(Context context, Bitmap bitmap) {
        loadBitmap(context, bitmap);
    }
}
