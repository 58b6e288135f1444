/*
 * Adds nothing to ImageLayer: the bitmap goes straight to it, placed at (0, 0) at scale 1.
 */
package editor.frame.core.layer;

import android.graphics.Bitmap;

import editor.image.layers.model.ImageLayer;

/**
 * The layer class under the name AppFrbgSimpleActivity uses.
 */
public class BitmapLayer extends ImageLayer {
    public BitmapLayer(Bitmap bitmap) {
        super(bitmap);
    }
}
