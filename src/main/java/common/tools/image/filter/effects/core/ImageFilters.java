/*
 * Colour effects that share one pattern. pixels copies the bitmap row by row into an int array of
 * ARGB values, each effect rewrites every entry in place, and result packs the array into a new
 * bitmap of the same size. The source bitmap is only read. Every effect except shading keeps each
 * pixel's alpha, and ConvolutionFilter.clamp bounds the computed channels.
 */
package common.tools.image.filter.effects.core;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Per-pixel colour effects of the photo editor. Each returns a new ARGB_8888 bitmap.
 */
public class ImageFilters {

    /**
     * Raises one channel (1 red, 2 green, 3 blue) by percent per cent, up to 255.
     */
    public Bitmap boost(Bitmap src, int type, float percent) {
        int[] pix = pixels(src);
        double gain = 1 + percent / 100.0;
        for (int i = 0; i < pix.length; i++) {
            int r = Color.red(pix[i]), g = Color.green(pix[i]), b = Color.blue(pix[i]);
            // Any other type leaves the channels as they were, so the result is a plain copy. With
            // percent 50, red 100 becomes 150 and red 200 becomes 255.
            if (type == 1) {
                r = ConvolutionFilter.clamp(r * gain);
            } else if (type == 2) {
                g = ConvolutionFilter.clamp(g * gain);
            } else if (type == 3) {
                b = ConvolutionFilter.clamp(b * gain);
            }
            pix[i] = Color.argb(Color.alpha(pix[i]), r, g, b);
        }
        return result(src, pix);
    }

    /**
     * Scales each channel by its weight out of 255, so (255, 0, 0) keeps red only.
     */
    public Bitmap colorFilter(Bitmap src, double red, double green, double blue) {
        int[] pix = pixels(src);
        for (int i = 0; i < pix.length; i++) {
            // A weight of 128 on red 200 gives 200 * 128 / 255 = 100.39, stored as 100.
            pix[i] = Color.argb(Color.alpha(pix[i]),
                    ConvolutionFilter.clamp(Color.red(pix[i]) * red / 255),
                    ConvolutionFilter.clamp(Color.green(pix[i]) * green / 255),
                    ConvolutionFilter.clamp(Color.blue(pix[i]) * blue / 255));
        }
        return result(src, pix);
    }

    /**
     * Rounds each channel down to a multiple of bitOffset.
     */
    public Bitmap colorDepth(Bitmap src, int bitOffset) {
        int[] pix = pixels(src);
        for (int i = 0; i < pix.length; i++) {
            // Integer division drops the remainder: with bitOffset 64, 200 becomes 192 and 63
            // becomes 0.
            pix[i] = Color.argb(Color.alpha(pix[i]),
                    Color.red(pix[i]) / bitOffset * bitOffset,
                    Color.green(pix[i]) / bitOffset * bitOffset,
                    Color.blue(pix[i]) / bitOffset * bitOffset);
        }
        return result(src, pix);
    }

    /**
     * Turns each pixel grey (0.3 R + 0.59 G + 0.11 B), then adds depth x red, depth x green and
     * depth x blue to its channels, clamped to 0..255.
     */
    public Bitmap sepiaTone(Bitmap src, int depth, double red, double green, double blue) {
        int[] pix = pixels(src);
        for (int i = 0; i < pix.length; i++) {
            // The pixel (100, 150, 200) gives grey 140; with depth 20 and weights (1, 0.5, 0) it
            // becomes (160, 150, 140).
            int grey = (int) (0.3 * Color.red(pix[i]) + 0.59 * Color.green(pix[i]) + 0.11 * Color.blue(pix[i]));
            pix[i] = Color.argb(Color.alpha(pix[i]),
                    ConvolutionFilter.clamp(grey + depth * red),
                    ConvolutionFilter.clamp(grey + depth * green),
                    ConvolutionFilter.clamp(grey + depth * blue));
        }
        return result(src, pix);
    }

    /**
     * ANDs each pixel with the colour, so only the channels the colour holds remain (an opaque
     * colour keeps the pixel's alpha).
     */
    public Bitmap shading(Bitmap src, int colour) {
        int[] pix = pixels(src);
        for (int i = 0; i < pix.length; i++) {
            // Alpha is masked too: 0xFF00FF00 keeps alpha and green and zeroes red and blue, while
            // a colour with alpha 0 makes every pixel transparent.
            pix[i] &= colour;
        }
        return result(src, pix);
    }

    private static int[] pixels(Bitmap src) {
        int[] pix = new int[src.getWidth() * src.getHeight()];
        // The stride equals the width, so pixel (x, y) sits at index y * width + x.
        src.getPixels(pix, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return pix;
    }

    private static Bitmap result(Bitmap src, int[] pix) {
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        dest.setPixels(pix, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return dest;
    }
}
