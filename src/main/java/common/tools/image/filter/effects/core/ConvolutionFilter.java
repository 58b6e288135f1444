/*
 * Holds a square kernel and applies it to a bitmap's colour channels. Kernel weights are set with
 * setAll or setMatrix, and factor and offset are plain fields. apply reads every pixel into an
 * array and computes the inner pixels from that untouched copy, so earlier results never feed
 * later ones. It writes them into a clone that already holds the original border.
 */
package common.tools.image.filter.effects.core;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A size x size convolution kernel with its divisor (factor) and the offset added after
 * dividing.
 */
public class ConvolutionFilter {
    public final int size;
    public double[][] matrix;
    public double factor = 1;
    public double offset = 0;

    public ConvolutionFilter(int size) {
        this.size = size;
        this.matrix = new double[size][size];
    }

    /**
     * With setAll(1) and factor 9, a size-3 filter becomes a box blur: each inner channel becomes
     * the mean of its 3x3 neighbourhood.
     */
    public void setAll(double value) {
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                matrix[i][j] = value;
            }
        }
    }

    /**
     * values must be at least size x size; only that top-left block is copied.
     */
    public void setMatrix(double[][] values) {
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                matrix[i][j] = values[i][j];
            }
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap where each R, G and B of an inner pixel is
     * sum(kernel x neighbours) / factor + offset, clamped to 0..255; matrix[i][j] weighs the
     * neighbour i rows and j columns from the kernel's top-left corner. Alpha is kept, and the
     * border pixels the kernel does not fit over are copied unchanged.
     */
    public static Bitmap apply(Bitmap src, ConvolutionFilter filter) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] in = new int[width * height];
        src.getPixels(in, 0, width, 0, 0, width, height);
        int[] out = in.clone();
        // For size 3, half is 1, so rows 1 to height - 2 and columns 1 to width - 2 are filtered;
        // an image with fewer than size pixels across gets a plain copy.
        int half = filter.size / 2;
        for (int y = half; y < height - half; y++) {
            for (int x = half; x < width - half; x++) {
                double r = 0, g = 0, b = 0;
                for (int i = 0; i < filter.size; i++) {
                    for (int j = 0; j < filter.size; j++) {
                        int pixel = in[(y + i - half) * width + x + j - half];
                        double k = filter.matrix[i][j];
                        r += Color.red(pixel) * k;
                        g += Color.green(pixel) * k;
                        b += Color.blue(pixel) * k;
                    }
                }
                out[y * width + x] = Color.argb(Color.alpha(in[y * width + x]),
                        clamp(r / filter.factor + filter.offset),
                        clamp(g / filter.factor + filter.offset),
                        clamp(b / filter.factor + filter.offset));
            }
        }
        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        dest.setPixels(out, 0, width, 0, 0, width, height);
        return dest;
    }

    /**
     * Clamps to 0..255 and truncates toward zero: 12.7 gives 12, -3 gives 0 and 300 gives 255.
     */
    static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
