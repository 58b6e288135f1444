/*
 * Checks the image filters on tiny bitmaps whose expected results can be worked out by hand. The
 * first test builds a 3 x 3 grey ramp and runs ConvolutionFilter with chosen weights, factor and
 * offset, so each output channel is a known sum. The second test runs ImageFilters on a one-colour
 * 2 x 2 bitmap and reads one pixel.
 */
package common.tools.image.filter.effects.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {

    @Test
    public void convolutionWeighsNeighboursByRowAndColumnThenDividesOffsetsAndClamps() {
        // Greys 10, 20, 30 / 40, 50, 60 / 70, 80, 90; the centre is half see-through.
        Bitmap src = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 9; i++) {
            int grey = (i + 1) * 10;
            // i runs over the grid by rows: i = 4 is (1, 1), the centre, which gets alpha 0x80.
            src.setPixel(i % 3, i / 3, Color.argb(i == 4 ? 0x80 : 0xFF, grey, grey, grey));
        }
        ConvolutionFilter filter = new ConvolutionFilter(3);
        // matrix[row][column] weighs the neighbour in that row and column, so only the top-left
        // and top-middle neighbours, 10 and 20, count here.
        filter.setMatrix(new double[][] { { 1, 2, 0 }, { 0, 0, 0 }, { 0, 0, 0 } });
        filter.factor = 2;
        filter.offset = 7;
        Bitmap out = ConvolutionFilter.apply(src, filter);
        assertEquals(Color.argb(0x80, 32, 32, 32), out.getPixel(1, 1)); // (10 x 1 + 20 x 2) / 2 + 7
        assertEquals(Color.rgb(10, 10, 10), out.getPixel(0, 0)); // the border is copied

        // With every weight 1, the sum of all nine greys is 450, which is clamped to 255.
        filter.setAll(1);
        filter.factor = 1;
        filter.offset = 0;
        assertEquals(255, Color.red(ConvolutionFilter.apply(src, filter).getPixel(1, 1))); // 450
        filter.offset = -500;
        // 450 - 500 = -50, which is clamped to 0.
        assertEquals(0, Color.red(ConvolutionFilter.apply(src, filter).getPixel(1, 1)));
    }

    @Test
    public void imageFiltersOnOneColour() {
        Bitmap src = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(100, 150, 200));
        ImageFilters filters = new ImageFilters();
        // Boost scales one channel by 1 + amount / 100: type 1 is red, 100 x 1.4 = 140; type 2 is
        // green, 150 x 1.2 = 180; type 3 is blue, 200 x 1.5 = 300, clamped to 255.
        assertEquals(Color.rgb(140, 150, 200), filters.boost(src, 1, 40).getPixel(1, 1));
        assertEquals(Color.rgb(100, 180, 200), filters.boost(src, 2, 20).getPixel(1, 1));
        assertEquals(Color.rgb(100, 150, 255), filters.boost(src, 3, 50).getPixel(1, 1));
        // Each channel is scaled by its argument over 255: blue is 200 x 127.5 / 255 = 100.
        assertEquals(Color.rgb(100, 0, 100), filters.colorFilter(src, 255, 0, 127.5).getPixel(1, 1));
        // Each channel is rounded down to a multiple of 64: 150 becomes 128.
        assertEquals(Color.rgb(64, 128, 192), filters.colorDepth(src, 64).getPixel(1, 1));
        // grey 0.3 x 100 + 0.59 x 150 + 0.11 x 200 = 140, plus 10 x (1.5, 0.6, 0.12)
        assertEquals(Color.rgb(155, 146, 141), filters.sepiaTone(src, 10, 1.5, 0.6, 0.12).getPixel(1, 1));
        // Shading ANDs each channel with the given colour: cyan has no red, so red goes to 0 and
        // the other channels stay.
        assertEquals(Color.rgb(0, 150, 200), filters.shading(src, Color.CYAN).getPixel(1, 1));
    }
}
