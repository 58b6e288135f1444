/*
 * Gives decodeSticker a second name, renderWithDrawable, which passes every argument on unchanged;
 * because this class extends the builder's class, addLayer is reachable through it too.
 */
package editor.sticker.util.render;

import android.content.Context;
import android.graphics.Bitmap;

import com.ktmt.vlcamera.custom.DraggableImageView;

/**
 * The sticker helper under the name AppFrbgSimpleActivity uses; renderWithDrawable is
 * decodeSticker.
 */
public class ExceptionTextBuilder extends editor.sticker.util.builder.ExceptionTextBuilder {

    public static Bitmap renderWithDrawable(DraggableImageView view, boolean filter, Context context, int resId) {
        return decodeSticker(view, filter, context, resId);
    }
}
