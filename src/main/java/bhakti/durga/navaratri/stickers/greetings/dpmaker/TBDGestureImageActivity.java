/*
 * Runs a photo editor screen where the user picks or shoots a photo, applies pixel effects,
 * chooses a background drawable and stacks sticker and text layers on a DraggableImageView. The
 * result can be saved as a JPEG, shared, or handed by path to a live wallpaper. Gallery and camera
 * photos arrive through onActivityResult, which calls loadSelectedImage to set originalBitmap and
 * currentBitmap and then displayBitmap; effect clicks read currentBitmap and also end in
 * displayBitmap. The mode field decides whether displayBitmap stops after updating the main image
 * or also replaces originalBitmap and builds a blurred composite. Panel methods only toggle which
 * strips and rows are visible and whether the layer view takes touches, while the save button
 * wired in initViews sets savedFileName, which set and shares later use to rebuild the file path.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.s.BitmapOverlay;

import app.wallpaper.cube.AdEventListener;
import app.wallpaper.cube.CubeWallpaperService;
import common.tools.image.filter.effects.core.ColorPickerDialog;
import common.tools.image.filter.effects.core.ConvolutionFilter;
import common.tools.image.filter.effects.core.ImageFilters;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import editor.sticker.util.builder.ExceptionTextBuilder;
import editor.image.layers.helper.core.ImageHelper;
import editor.image.layers.base.BaseActivity;
import editor.image.layers.model.ImageLayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class TBDGestureImageActivity extends BaseActivity implements View.OnClickListener, ColorPickerDialog.OnColorChangedListener {
    /**
     * A final reference to this activity; showTextDialog builds its Dialog from it.
     */
    public final Context context= this;
    /**
     * Created in onCreate, which hands it the transparent trans480 drawable through loadBitmap.
     */
    public ImageHelper imageHelper;
    /**
     * Display size in pixels, filled in onCreate; if that lookup throws, both stay 0 and
     * displayBitmap then skips scaling and shows originalBitmap at its own size.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * The photo as decoded by loadSelectedImage. displayBitmap also overwrites it with whatever it
     * shows when mode is not 11, and the normals, blurs and setBackgroundStyle paths show it
     * again.
     */
    public Bitmap originalBitmap;

    static {
        String[] permissions = new String[1];
        permissions[0] = "publish_stream";
    }

    /**
     * Applies the effect named by the clicked view's id to currentBitmap and shows the result. In
     * this class currentBitmap is set only by loadSelectedImage, so effects do not stack: each
     * click starts from the loaded image, not from the last result. currentBitmap must be
     * non-null, or the first size or pixel read throws. Branches that show their own bitmap return
     * early. The others leave their bitmap in result for the shared displayBitmap call at the
     * end. An unknown id returns without showing anything.
     */
    public void buttonClicked(View view) {
        // The toast is queued before any branch runs, so it appears even for an id that matches no
        // effect.
        Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();
        // Only the boost, colorFilter, colorDepth, sepiaTone and shading branches use this
        // instance; the other branches work on pixels or canvases directly.
        ImageFilters filter = new ImageFilters();
        // Reset on every click so that displayBitmap's blur pass, which runs when mode is not 11,
        // adds no blur: blur with radius 0 skips its loop and just copies. Only the blurs branch
        // raises it again.
        blurlevel=0;
        Bitmap result = null;
        // Random black speckle: each pixel gets its own threshold from 0 to 254 and turns opaque
        // black only when all three channels are below it. For a pixel (100, 50, 30), a threshold
        // of 120 blackens it while 80 keeps it, so darker pixels go black more often.
        if(view.getId() == R.id.effect_black) {
            Bitmap bmpOriginal = currentBitmap;
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            // Pixels are read into one row-major array with stride width, so row i, column j sits
            // at i * width + j; for a 640-wide image, row 2 column 5 is index 1285.
            int[] allpixels = new int[height * width];
            bmpOriginal.getPixels(allpixels, 0, width, 0, 0, width, height);
            Random r= new Random();
            for(int i=0; i<height; i++){
                for(int j=0;j<width;j++){
                    int tempos=i * width+j;
                    int px=allpixels[tempos];
                    int R = Color.red(px);
                    int G  = Color.green(px);
                    int B  = Color.blue(px);
                    // nextInt(255) returns 0 to 254, so a pixel with any channel at 254 or above
                    // can never be below the threshold and is never blackened.
                    int value=r.nextInt(255);
                    if(R<value&&G<value&&B<value){
                        int color=Color.rgb(0, 0, 0);
                        allpixels[tempos]=color;
                    }
                }
            }
            // The output is ARGB_8888 whatever the source config; untouched pixels keep their
            // alpha, and blackened ones become opaque through Color.rgb.
            Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            dest.setPixels(allpixels, 0, width, 0, 0, width, height);
            result=dest;
        } else if (view.getId() == R.id.blurs) {
            // Raising blurlevel before displayBitmap makes its composite step blur the
            // screen-sized copy with radii 5, 2 and 1, because blur halves the radius each pass.
            // The source is originalBitmap, not currentBitmap, and when mode is 11 displayBitmap
            // returns before blurring, so the level shows no effect there.
            blurlevel = 5;
            displayBitmap(originalBitmap);
            blurlevel = 5;
            return;
        }
        else if(view.getId() == R.id.normals) {
            // Shows originalBitmap. Because displayBitmap replaces that field when mode is not 11,
            // this can be the last displayed result rather than the decoded photo.
            result = originalBitmap;
        }
        else if(view.getId() == R.id.effect_boost_1) {
            // The three boost presets differ only in the int and float passed to
            // ImageFilters.boost; their meaning is decided there.
            result = filter.boost(currentBitmap, 1, 40.0F);
        }
        else if(view.getId() == R.id.effect_boost_2) {
            result = filter.boost(currentBitmap, 2, 30.0F);
        }
        else if(view.getId() == R.id.effect_boost_3) {
            result = filter.boost(currentBitmap, 3, 67.0F);
        }
        else if(view.getId() == R.id.effect_brightness) {
            // Brightens by adding 80 to R, G and B and capping each at 255, keeping alpha, so
            // (200, 100, 10) becomes (255, 180, 90). The output uses the source config, and
            // getPixel/setPixel run once per pixel, column by column.
            Bitmap src=currentBitmap;
            int width = src.getWidth();
            int height = src.getHeight();
            Bitmap bmOut =  Bitmap.createBitmap(width, height, src.getConfig());

            int A, R, G, B;
            int pixel;

            for(int x = 0; x < width; ++x) {
                for(int y = 0; y < height; ++y) {
                    // get pixel color
                    pixel = src.getPixel(x, y);
                    A = Color.alpha(pixel);
                    R = Color.red(pixel);
                    G = Color.green(pixel);
                    B = Color.blue(pixel);

                    // increase each channel
                    R += 80;
                    if(R > 255) { R = 255; }
                    else if(R < 0) { R = 0; }

                    G += 80;
                    if(G > 255) { G = 255; }
                    else if(G < 0) { G = 0; }

                    B += 80;
                    if(B > 255) { B = 255; }
                    else if(B < 0) { B = 0; }

                    // apply new pixel color to output bitmap
                    bmOut.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }

            displayBitmap(bmOut);
            return;
        }
        else if(view.getId() == R.id.effect_color_red) {
            result = filter.colorFilter(currentBitmap, 255, 0, 0);
        }
        else if(view.getId() == R.id.effect_color_green) {
            result = filter.colorFilter(currentBitmap, 0, 255, 0);
        }
        else if(view.getId() == R.id.effect_color_blue) {
            result = filter.colorFilter(currentBitmap, 0, 0, 255);
        }
        else if(view.getId() == R.id.effect_color_depth_64) {
            result = filter.colorDepth(currentBitmap, 64);
        }
        else if(view.getId() == R.id.effect_color_depth_32) {
            result = filter.colorDepth(currentBitmap, 32);
        }
        else if(view.getId() == R.id.effect_contrast) {
            // Contrast stretch around mid-grey: each channel is mapped to 0..1, shifted so that
            // 0.5 becomes zero, scaled by 1.7 squared = 2.89, shifted back and clamped to 0..255.
            // A channel of 160 becomes 221 and 100 becomes 48, so values move almost three times
            // as far from 127.5.
            Bitmap src = currentBitmap;
            int width = src.getWidth();
            int height =src.getHeight();
            Bitmap bmOut= Bitmap.createBitmap(width, height, src.getConfig());

            int A, R, G, B;
            int pixel;

            // get contrast value
            double contrast = Math.pow(1.7, 2);

            // scan through all pixels
            for(int x = 0; x < width; ++x) {
                for(int y = 0; y < height; ++y) {
                    // get pixel color
                    pixel = src.getPixel(x, y);
                    A = Color.alpha(pixel);
                    // apply filter contrast for every channel R, G, B
                    R = Color.red(pixel);
                    // The cast truncates toward zero, and results below 0 or above 255 are clamped
                    // next so that Color.argb receives in-range channels.
                    R = (int)(((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
                    if(R < 0) { R = 0; }
                    else if(R > 255) { R = 255; }

                    G = Color.green(pixel);
                    G = (int)(((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
                    if(G < 0) { G = 0; }
                    else if(G > 255) { G = 255; }

                    B = Color.blue(pixel);
                    B = (int)(((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
                    if(B < 0) { B = 0; }
                    else if(B > 255) { B = 255; }

                    // set new pixel color to output bitmap
                    bmOut.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }

            displayBitmap(bmOut);
            return;
        }
        else if(view.getId() == R.id.effect_emboss) {
            // Emboss kernel: the four diagonal neighbours weigh -1, the centre weighs 4 and the
            // rest 0. The weights sum to 0, so a flat area gives a zero weighted sum; factor 1 and
            // offset 127 are handed to ConvolutionFilter.apply along with it.
            Bitmap bmpOriginal = currentBitmap;
            double[][] EmbossConfig = new double[][] {
                    { -1 ,  0 , -1 },
                    {  0 ,  4,   0 },
                    { -1 ,  0 , -1 }
            };
            ConvolutionFilter convMatrix = new ConvolutionFilter(3);
            convMatrix.setMatrix(EmbossConfig);
            convMatrix.factor = 1;
            convMatrix.offset=127;
            result = ConvolutionFilter.apply(bmpOriginal, convMatrix);
        }
        else if(view.getId() == R.id.effect_engrave) {
            // Engrave: setAll(0) clears the 3x3 kernel, then only matrix[0][0] (-2) and the centre
            // (+2) are set. The weighted sum is therefore twice the difference between the centre
            // pixel and the neighbour that matrix[0][0] weighs; offset 95 is passed along to
            // apply.
            Bitmap bmpOriginal=currentBitmap;
            ConvolutionFilter kernel = new ConvolutionFilter(3);
            kernel.setAll(0);
            kernel.matrix[0][0]=-2;
            kernel.matrix[1][1]=2;
            kernel.factor=1;
            kernel.offset=95;
            result = ConvolutionFilter.apply(bmpOriginal, kernel);
        }
        else if(view.getId() == R.id.effect_flea) {
            // Random speckle: a random opaque colour is OR-ed into each pixel. OR only sets bits,
            // so no channel gets darker (0x40 OR 0x13 gives 0x53), and the alpha byte becomes 0xFF
            // from Color.rgb.
            Bitmap bmpOriginal=currentBitmap;
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            int[] allpixels = new int[height * width];
            bmpOriginal.getPixels(allpixels, 0, width, 0, 0, width, height);
            Random r= new Random();
            for(int i=0; i<height; i++){
                for(int j=0;j<width;j++){
                    int tempos=i * width+j;
                    int px=allpixels[tempos];
                    int R = r.nextInt(255);
                    int G  = r.nextInt(255);
                    int B  = r.nextInt(255);
                    int color=Color.rgb(R, G, B);
                    color=px|color;
                    allpixels[tempos]=color;
                }
            }
            // Unlike the black effect, this output keeps the source config.
            Bitmap dest = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
            dest.setPixels(allpixels, 0, width, 0, 0, width, height);
            result=dest;
        }
        else if (view.getId() == R.id.effect_gaussian_blue) {
            // Gaussian 3x3 kernel with corner weight 1, edge weight 2 and centre weight 4; the
            // weights add up to 16, the value given as factor.
            Bitmap src= currentBitmap;
            double[][] GaussianBlurConfig = new double[][] {
                    { 1 ,  2 , 1 },
                    { 2 ,  4 , 2 },
                    { 1 ,  2 , 1 }
            };
            ConvolutionFilter convMatrix = new ConvolutionFilter(3);
            convMatrix.setMatrix(GaussianBlurConfig);
            convMatrix.factor = 16;
            convMatrix.offset=0;
            result = ConvolutionFilter.apply(src, convMatrix);
        }
        else if(view.getId() == R.id.effect_gamma) {
            // Gamma correction through lookup tables. With gamma 1/1.8, about 0.556, each channel
            // v maps to 255 * (v/255)^0.556 rounded, which lifts dark and mid tones while 0 and
            // 255 stay fixed; for v = 64 the table holds 118.
            Bitmap bmpOriginal = currentBitmap;
            Bitmap dest = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), bmpOriginal.getConfig());

            int width = bmpOriginal.getWidth();
            int height = bmpOriginal.getHeight();

            // same gamma for red, green and blue
            double gamma = 1.0 / 1.8;
            int[] gammaR = new int[256];
            int[] gammaG = new int[256];
            int[] gammaB = new int[256];


            // Building the 256-entry tables once means the per-pixel loop only indexes them. The
            // three tables hold identical values because the same gamma serves every channel.
            for (int i = 0; i < 256; ++i) {
                double normalized=i;
                normalized/=255.0;
                // Adding 0.5 before the cast rounds to the nearest integer, and Math.min keeps the
                // top entry at 255.
                gammaR[i] = Math.min(255, (int)((255.0 * Math.pow(normalized, gamma)) + 0.5));
                gammaG[i] = Math.min(255, (int)((255.0 * Math.pow(normalized, gamma)) + 0.5));
                gammaB[i] = Math.min(255, (int)((255.0 * Math.pow(normalized, gamma)) + 0.5));
            }

            int A, R, G, B;
            int pixel;

            // scan through all pixels
            for(int x = 0; x < width; ++x) {
                for(int y = 0; y < height; ++y) {
                    // get pixel color
                    pixel = bmpOriginal.getPixel(x, y);
                    // get color on each channel
                    A = Color.alpha(pixel);
                    R = gammaR[Color.red(pixel)];
                    G = gammaG[Color.green(pixel)];
                    B = gammaB[Color.blue(pixel)];
                    // set new color to output bitmap
                    dest.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }
            displayBitmap(dest);
            return;
        }
        else if(view.getId() == R.id.effect_grayscale) {
            // Grayscale by the weighted sum 0.299 R + 0.587 G + 0.114 B, keeping alpha. The
            // weights add up to 1, so the result stays within 0..255; (200, 100, 50) gives 59.8 +
            // 58.7 + 5.7 = 124.2, truncated to 124.
            Bitmap bmpOriginal=currentBitmap;
            Bitmap dest = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), bmpOriginal.getConfig());

            int width = bmpOriginal.getWidth();
            int height = bmpOriginal.getHeight();

            int A, R, G, B;
            int pixel;

            // scan through every pixel
            for (int x = 0; x < width; ++x) {
                for (int y = 0; y < height; ++y) {
                    // get one pixel color
                    pixel = bmpOriginal.getPixel(x, y);
                    // retrieve color of all channels
                    A = Color.alpha(pixel);
                    R = Color.red(pixel);
                    G = Color.green(pixel);
                    B = Color.blue(pixel);
                    // take conversion up to one single value
                    R = G = B = (int)(0.299 * R + 0.587 * G + 0.114 * B);
                    // set new pixel color to output bitmap
                    dest.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }

            displayBitmap(dest);
            return;
        }
        else if(view.getId() == R.id.effect_hue) {
            // Hue effect: each pixel's hue is doubled and capped at 360, so 90 becomes 180 and 200
            // becomes 360. The new colour is OR-ed into the old pixel instead of replacing it, so
            // bits can only be added, and HSVToColor's opaque alpha makes every pixel opaque.
            Bitmap bmpOriginal=currentBitmap;
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            int[] pix = new int[width * height];
            float hsv[] = new float[3];
            bmpOriginal.getPixels(pix, 0, width, 0, 0, width, height);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int tempos = y * width + x;
                    Color.colorToHSV(pix[tempos], hsv);
                    hsv[0] *= 2;
                    hsv[0] = (float) Math.max(0.0, Math.min(hsv[0], 360.0));
                    pix[tempos] |= Color.HSVToColor(hsv);
                }
            }
            // Written out as ARGB_8888 regardless of the source config.
            Bitmap dest = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
            dest.setPixels(pix, 0, width, 0, 0, width, height);
            result=dest;

        }
        else if(view.getId() == R.id.effect_invert) {
            // Negative: each colour channel becomes 255 minus itself while alpha is kept, so (10,
            // 200, 255) turns into (245, 55, 0).
            Bitmap bmpOriginal =currentBitmap;
            Bitmap dest = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), bmpOriginal.getConfig());

            int height = bmpOriginal.getHeight();
            int width = bmpOriginal.getWidth();

            int A, R, G, B;
            int pixelColor;

            for (int y = 0; y < height; y++){
                for (int x = 0; x < width; x++){
                    pixelColor = bmpOriginal.getPixel(x, y);
                    A = Color.alpha(pixelColor);
                    R = 255 - Color.red(pixelColor);
                    G = 255 - Color.green(pixelColor);
                    B = 255 - Color.blue(pixelColor);
                    dest.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }

            displayBitmap(dest);
            return;
        }
        else if (view.getId() == R.id.effect_mean_remove) {
            // Mean-removal sharpen kernel: the centre weighs 9 and all eight neighbours -1, which
            // sum to 1, the same as factor. A flat area of value v gives 9v - 8v = v, while
            // differences at edges are exaggerated.
            Bitmap src = currentBitmap;
            double[][] MeanRemovalConfig = new double[][] {
                    { -1 , -1 , -1 },
                    { -1,  9,  -1 },
                    { -1 , -1 , -1 }
            };
            ConvolutionFilter convMatrix = new ConvolutionFilter(3);
            convMatrix.setMatrix(MeanRemovalConfig);
            convMatrix.factor = 1;
            convMatrix.offset=0;
            result = ConvolutionFilter.apply(src, convMatrix);
        }
        else if(view.getId() == R.id.effect_reflaction) {
            // Reflection: the lower half of the image is flipped vertically and drawn under the
            // original, separated by a 4-pixel band, then faded with a gradient. For a 400 x 300
            // image the reflection is 400 x 150 and the output is 400 x 450; a height of 301 gives
            // a 150-row reflection because height/2 rounds down.
            Bitmap original =currentBitmap;
            int width = original.getWidth();
            int height = original.getHeight();
            Matrix matrix = new Matrix();
            // preScale(1, -1) mirrors vertically, and createBitmap applies it to the cut-out rows
            // from height/2 to height.
            matrix.preScale(1, -1);
            // Create a Bitmap with the flip matrix applied to it.
            // We only want the bottom half of the image
            Bitmap reflectionImage = Bitmap.createBitmap(original, 0, height/2, width, height/2, matrix, false);
            Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height/2), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapWithReflection);
            canvas.drawBitmap(original, 0, 0, null);
            Paint defaultPaint = new Paint();
            // A fresh Paint is opaque black by default, so this draws a black divider 4 pixels
            // tall directly below the original.
            canvas.drawRect(0, height, width, height + 4, defaultPaint);
            canvas.drawBitmap(reflectionImage,0, height + 4, null);
            Paint paint = new Paint();
            // The shader runs from the bottom of the original (alpha 0x70) to past the output's
            // bottom (alpha 0). DST_IN multiplies the pixels already drawn by the shader's alpha,
            // so the reflection starts faint and fades to fully transparent.
            LinearGradient shader = new LinearGradient(0, original.getHeight(), 0,
                    bitmapWithReflection.getHeight() + 4, 0x70ffffff, 0x00ffffff,
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Set the Transfer mode to be porter duff and destination in
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Draw a rectangle using the paint with our linear gradient
            canvas.drawRect(0, height, width,
                    bitmapWithReflection.getHeight() + 4, paint);

            displayBitmap(bitmapWithReflection);
            return;
        }
        else if(view.getId() == R.id.effect_round_corner) {
            // Rounded corners: an opaque black rounded rectangle with a fixed 45-pixel corner
            // radius is drawn on a transparent canvas as a mask. The source is then drawn with
            // SRC_IN, so it survives only where the mask is opaque; the radius does not scale with
            // the image.
            Bitmap srcBitmap=currentBitmap;
            int width = srcBitmap.getWidth();
            int height = srcBitmap.getHeight();
            Bitmap dstBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(dstBitmap);
            // A fully transparent background is what leaves the corners transparent after the
            // SRC_IN draw.
            canvas.drawARGB(0, 0, 0, 0);

            int color = Color.BLACK;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);

            Rect rect = new Rect(0, 0, width, height);
            RectF rectF = new RectF(rect);
            float roundPx = 45;

            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // draw bitmap
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Drawing the whole source over the whole output rect with SRC_IN keeps the source
            // only inside the rounded mask.
            canvas.drawBitmap(srcBitmap, rect, rect, paint);
            displayBitmap(dstBitmap);
            return;
        }
        else if (view.getId() == R.id.effect_saturation) {

            // Saturation boost: S in HSV is doubled and capped at 1, so 0.3 becomes 0.6 and 0.7
            // becomes 1.0. Hue, value and the original alpha are kept.
            Bitmap bmpOriginal = currentBitmap;
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            int[] pix = new int[width * height];
            float hsv[] = new float[3];
            bmpOriginal.getPixels(pix, 0, width, 0, 0, width, height);

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int tempos = y * width + x;
                    Color.colorToHSV(pix[tempos], hsv);
                    hsv[1] *= 2;
                    hsv[1] = (float) Math.max(0.0, Math.min(hsv[1], 1.0));
                    pix[tempos] = Color.HSVToColor(Color.alpha(pix[tempos]), hsv);
                }
            }
            Bitmap dest = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
            dest.setPixels(pix, 0, width, 0, 0, width, height);

            result=dest;
        }
        else if(view.getId() == R.id.effect_sepia) {
            // Both sepia presets pass their four numbers unchanged to ImageFilters.sepiaTone.
            result = filter.sepiaTone(currentBitmap, 10, 1.5, 0.6, 0.12);
        }
        else if(view.getId() == R.id.effect_sepia_blue) {
            result = filter.sepiaTone(currentBitmap, 10, 1.2, 0.87, 2.1);
        }
        else if(view.getId() == R.id.effect_smooth) {
            // Smoothing kernel: all eight neighbours weigh 1 and the centre 100, so each output
            // leans heavily toward the pixel itself. Factor 108 equals the weight sum 8 + 100, and
            // offset 1 is passed as given.
            Bitmap src=currentBitmap;

            ConvolutionFilter convMatrix = new ConvolutionFilter(3);
            convMatrix.setAll(1);
            convMatrix.matrix[1][1] = 100;
            convMatrix.factor = 108;
            convMatrix.offset=1;
            result = ConvolutionFilter.apply(src, convMatrix);
        }
        else if(view.getId() == R.id.effect_sheding_cyan) {
            Toast.makeText(getApplicationContext(), "Fa -16711681", Toast.LENGTH_SHORT).show();
            // Each shading preset shows a short fixed toast and then passes a platform Color
            // constant to ImageFilters.shading.
            result = filter.shading(currentBitmap, Color.CYAN);
        }
        else if(view.getId() == R.id.effect_sheding_yellow) {
            Toast.makeText(getApplicationContext(), "Fa -256", Toast.LENGTH_SHORT).show();
            result = filter.shading(currentBitmap, Color.YELLOW);
        }
        else if(view.getId() == R.id.effect_sheding_green) {
            Toast.makeText(getApplicationContext(), "Fa -16711936", Toast.LENGTH_SHORT).show();
            result = filter.shading(currentBitmap, Color.GREEN);
        }
        else if(view.getId() == R.id.effect_tint) {
            Bitmap bmpOriginal=currentBitmap;

            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            int[]pix = new int[width * height];
            bmpOriginal.getPixels(pix, 0, width, 0, 0, width, height);
            // Rotates each pixel's chroma around the luma axis by the angle in degrees. The
            // arithmetic is fixed-point, with 256 standing for 1.
            int R, G, B, Y,RY, RYY, GYY, BYY,  BY;
            int degrees=100;
            double angle = degrees * 3.14159 / 180.0;

            // With degrees = 100 and pi taken as 3.14159, S = (int)(256 * sin) = 252 and C =
            // (int)(256 * cos) = -44, because the cast truncates toward zero.
            int S = (int)(256.0 * Math.sin(angle));
            int C = (int)(256.0 * Math.cos(angle));
            int len = height*width;

            // A grey pixel has no chroma: for R = G = B = 100, RY and BYY come out 0 and Y = 100,
            // so the rotation leaves it unchanged and only coloured pixels shift.
            for (int i = 0; i < len; i++) {
                R = (pix[i] >> 16) & 0xff;
                G = (pix[i] >>  8) & 0xff;
                B = pix[i] & 0xff;
                RY = ( 70*R - 59*G - 11*B)/100;
                GYY = (-30*R + 41*G - 11*B)/100;
                BYY = (-30*R - 59*G + 89*B)/100;
                Y = (  30*R + 59*G + 11*B)/100;
                RYY = (S*BYY+C*RY)/256;
                BY= ( C*BYY-S*RY)/256;
                GYY = (-51*RYY - 19*BY)/100;
                // Each channel is luma plus its rotated chroma, clamped to 0..255 because the
                // rotation can push it out of range.
                R = Y + RYY;
                R = (R < 0) ? 0 : ((R > 255) ? 255 : R);
                G = Y + GYY;
                G = (G < 0) ? 0 : ((G > 255) ? 255 : G);
                B = Y + BY;
                B = (B < 0) ? 0 : ((B > 255) ? 255 : B);
                // The packed result is forced opaque with 0xff000000; the source alpha is not
                // carried over.
                pix[i] = 0xff000000 | (R << 16) | (G << 8) | B;
            }

            Bitmap dest = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
            dest.setPixels(pix, 0, width, 0, 0, width, height);

            result=dest;

        }

        else if(view.getId() == R.id.effect_watermark) {
            // Watermark: copies the source onto a new bitmap of the same size and config, then
            // draws fixed text whose left baseline point is (200, 200).
            Bitmap original=currentBitmap;
            Bitmap dest = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
            Canvas cs=new Canvas(dest);
            cs.drawBitmap(original,0f,0f, null);
            Paint paint=new Paint();
            paint.setColor(Color.GREEN);
            // setAlpha must follow setColor, because setColor replaces the alpha as well; together
            // they give green at alpha 80 of 255.
            paint.setAlpha(80);
            paint.setTextSize(24);
            paint.setAntiAlias(true);
            paint.setUnderlineText(false);
            cs.drawText("watermark.example", 200f, 200f, paint);
            displayBitmap(dest);
            return;
        }
        else {
            // Ids that match no branch end here, after the toast, with nothing displayed.
            return;
        }
        // Reached only by branches that stored their bitmap in result instead of calling
        // displayBitmap and returning.
        displayBitmap(result);
    }

    /**
     * Blur radius for displayBitmap's composite step; buttonClicked sets it to 0 on each call and
     * to 5 for the blurs effect.
     */
    public int blurlevel=0;
    /**
     * Uri of the image to load. cam stores a new media store entry here before launching the
     * camera, a gallery result stores the picked Uri, and loadSelectedImage reads it.
     */
    public Uri imageUri;
    /**
     * Display mode checked by displayBitmap: at 11 it only updates gestureImage, and any other
     * value also replaces originalBitmap and builds the blurred composite. front and edits set 11,
     * and back sets 0.
     */
    public int mode = 11;
    public ImageView gestureImage,backgroundImage ;
    public ImageView overlayImage,sourceView,resultView;
    public void onBitmapChanged(Bitmap bitmap){
    }

    public Button facebookButton;
    @Override
    public void onClick(View view) {

    }
    public FrameLayout gestureFrame;
    /**
     * Unlike front and edits, this sets mode 0, so later displayBitmap calls also overwrite
     * originalBitmap and refresh the composite views; the panel shown is the effects strip.
     */
    public void back(View view)
    {

        mode=0;
        saveLayout.setVisibility(View.INVISIBLE);
        effectsScroll.setVisibility(View.VISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    /**
     * Only switches back to the main strip, hiding the text row and sticker strip and locking the
     * layer view.
     */
    public void rate(View view)
    {
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    /**
     * Layer canvas for stickers, text and cropped photos; the panel methods enable it only when
     * layers may be moved.
     */
    public DraggableImageView editImageView;
    /**
     * Shows the text panel and stores the last saved file path under several keys of the
     * "cube2settings" preferences, which the live wallpaper reads ("ownkiss"), then asks the
     * system to open the live wallpaper screen. commit writes synchronously, so the values are
     * stored before that screen starts. savedFileName is assigned only by the save
     * button in initViews. Every exception, including a missing wallpaper activity, is swallowed.
     */
    public void set(View view)
    {
        editImageView.setEnabled(true);
        stickerScroll.setVisibility(View.INVISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
        // Uses the "cube2settings" file, separate from the default preferences that hold the text
        // colour.
        SharedPreferences pref = getSharedPreferences("cube2settings", MODE_PRIVATE);
        SharedPreferences.Editor editors = pref.edit();
        editors.putBoolean("is", false);
        editors.putString("set_background","paths");
        // The path is external storage + folderName + savedFileName, the same one the save button
        // wrote. Before any save, savedFileName is null and string concatenation makes the path
        // end in "null".
        editors.putString("ownkiss",Environment.getExternalStorageDirectory() + "/"+folderName+"/"+savedFileName);
        editors.putString("pathsownkiss",Environment.getExternalStorageDirectory() + "/"+folderName+"/"+savedFileName);
        editors.putString("paper_background",Environment.getExternalStorageDirectory() + "/"+folderName+"/"+savedFileName);
        editors.putString("set_background","paths");
        editors.putString("wallpaper_bg",Environment.getExternalStorageDirectory() + "/"+folderName+"/"+savedFileName);
        editors.commit();
        Intent i = new Intent();
        try {
            // From JELLY_BEAN on, the system preview for CubeWallpaperService opens directly, with
            // the component named by this class's Java package and the service's canonical class
            // name. Older versions get the generic live wallpaper chooser and a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                i .setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                i.putExtra( WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new  ComponentName( TBDGestureImageActivity.class.getPackage().getName(), CubeWallpaperService.class.getCanonicalName() ) );
                startActivityForResult( i, 0 );

                i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            }
            else {

                try {
                    Intent intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    startActivity(intent);

                    Toast.makeText(getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
                }catch(ActivityNotFoundException e)
                {

                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a full-screen light dialog for styling text. The preview starts with textcontent, the
     * font labels and colour buttons restyle it, and OK turns the rendered preview into an image
     * layer.
     */
    public void showTextDialog()
    {

        final Dialog dialog=new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.drawtextcustom);
        LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.lintext);
        previewText=(TextView)dialog.findViewById(R.id.textView1);
        previewText.setText(textcontent);
        final EditText editText = (EditText)dialog.findViewById(R.id.editText1);
        editText.setHint("Type text here...");
        editText.setVisibility(View.INVISIBLE);
        Button penColorButton = (Button)dialog.findViewById(R.id.button1);
        penColorButton.setText("Set a Font Color");
        penColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // colorTarget 0 tells onColorChanged to set the text colour; the shadow button
                // below uses 1.
                colorTarget = 0;
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TBDGestureImageActivity.this);
                // Both colour buttons start the picker from the last colour stored under "color",
                // defaulting to black, whichever target that colour was picked for.
                int color = pref.getInt("color", Color.BLACK);
                new ColorPickerDialog(TBDGestureImageActivity.this, TBDGestureImageActivity.this, color).show();
            }

        });
        Button glowColorButton = (Button)dialog.findViewById(R.id.button2);
        glowColorButton.setText("Select Shadow Color");
        glowColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                colorTarget = 1;
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TBDGestureImageActivity.this);
                int color = pref.getInt("color", Color.BLACK);
                new ColorPickerDialog(TBDGestureImageActivity.this, TBDGestureImageActivity.this, color).show();
            }

        });
        final ImageView ok=(ImageView)dialog.findViewById(R.id.ok);
        final ImageView cancel=(ImageView)dialog.findViewById(R.id.cancel);

        TextView txt1=(TextView)dialog.findViewById(R.id.txt1);

        // Each of the eighteen font labels, txt1 to txt18, is drawn in its own asset font
        // txtN.ttf. Clicking one loads that asset again, applies it to the preview and stores it
        // in the static fontTypeface.
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "txt1.ttf");
        txt1.setTypeface(tf1);
        txt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tff1 = Typeface.createFromAsset(getAssets(), "txt1.ttf");
                previewText.setTypeface(tff1);
                fontTypeface=tff1;
            }
        });
        TextView txt2=(TextView)dialog.findViewById(R.id.txt2);

        Typeface tf2 = Typeface.createFromAsset(getAssets(), "txt2.ttf");
        txt2.setTypeface(tf2);
        txt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tff2 = Typeface.createFromAsset(getAssets(), "txt2.ttf");
                previewText.setTypeface(tff2);
                fontTypeface=tff2;
            }
        });
        TextView txt3=(TextView)dialog.findViewById(R.id.txt3);

        Typeface tf = Typeface.createFromAsset(getAssets(), "txt3.ttf");
        txt3.setTypeface(tf);
        txt3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "txt3.ttf");
                previewText.setTypeface(tf);
                fontTypeface=tf;
            }
        });
        TextView txt4=(TextView)dialog.findViewById(R.id.txt4);

        Typeface tf4 = Typeface.createFromAsset(getAssets(), "txt4.ttf");
        txt4.setTypeface(tf4);
        txt4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf4 = Typeface.createFromAsset(getAssets(), "txt4.ttf");
                previewText.setTypeface(tf4);
                fontTypeface=tf4;
            }
        });
        TextView txt5=(TextView)dialog.findViewById(R.id.txt5);

        Typeface tf5 = Typeface.createFromAsset(getAssets(), "txt5.ttf");
        txt5.setTypeface(tf5);
        txt5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf5 = Typeface.createFromAsset(getAssets(), "txt5.ttf");
                previewText.setTypeface(tf5);
                fontTypeface=tf5;
            }
        });
        TextView txt6=(TextView)dialog.findViewById(R.id.txt6);

        Typeface tf6 = Typeface.createFromAsset(getAssets(), "txt6.ttf");
        txt6.setTypeface(tf6);
        txt6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf6= Typeface.createFromAsset(getAssets(), "txt6.ttf");
                previewText.setTypeface(tf6);
                fontTypeface=tf6;
            }
        });
        TextView txt7=(TextView)dialog.findViewById(R.id.txt7);

        Typeface tf7 = Typeface.createFromAsset(getAssets(), "txt7.ttf");
        txt7.setTypeface(tf7);
        txt7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf7 = Typeface.createFromAsset(getAssets(), "txt7.ttf");
                previewText.setTypeface(tf7);
                fontTypeface=tf7;
            }
        });
        TextView txt8=(TextView)dialog.findViewById(R.id.txt8);

        Typeface tf8 = Typeface.createFromAsset(getAssets(), "txt8.ttf");
        txt8.setTypeface(tf8);
        txt8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf8 = Typeface.createFromAsset(getAssets(), "txt8.ttf");
                previewText.setTypeface(tf8);
                fontTypeface=tf8;
            }
        });
        TextView txt9=(TextView)dialog.findViewById(R.id.txt9);

        Typeface tf9 = Typeface.createFromAsset(getAssets(), "txt9.ttf");
        txt9.setTypeface(tf9);
        txt9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf9 = Typeface.createFromAsset(getAssets(), "txt9.ttf");
                previewText.setTypeface(tf9);
                fontTypeface=tf9;
            }
        });
        TextView txt10=(TextView)dialog.findViewById(R.id.txt10);

        Typeface tf10 = Typeface.createFromAsset(getAssets(), "txt10.ttf");
        txt10.setTypeface(tf10);
        txt10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf10 = Typeface.createFromAsset(getAssets(), "txt10.ttf");
                previewText.setTypeface(tf10);
                fontTypeface=tf10;
            }
        });
        TextView txt11=(TextView)dialog.findViewById(R.id.txt11);

        Typeface tf11 = Typeface.createFromAsset(getAssets(), "txt11.ttf");
        txt11.setTypeface(tf11);
        txt11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf11 = Typeface.createFromAsset(getAssets(), "txt11.ttf");
                previewText.setTypeface(tf11);
                fontTypeface=tf11;
            }
        });
        TextView txt12=(TextView)dialog.findViewById(R.id.txt12);

        Typeface tf12 = Typeface.createFromAsset(getAssets(), "txt12.ttf");
        txt12.setTypeface(tf12);
        txt12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf12 = Typeface.createFromAsset(getAssets(), "txt12.ttf");
                previewText.setTypeface(tf12);
                fontTypeface=tf12;
            }
        });
        TextView txt13=(TextView)dialog.findViewById(R.id.txt13);

        Typeface tf13 = Typeface.createFromAsset(getAssets(), "txt13.ttf");
        txt13.setTypeface(tf13);
        txt13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf13 = Typeface.createFromAsset(getAssets(), "txt13.ttf");
                previewText.setTypeface(tf13);
                fontTypeface=tf13;
            }
        });
        TextView txt14=(TextView)dialog.findViewById(R.id.txt14);

        Typeface tf14 = Typeface.createFromAsset(getAssets(), "txt14.ttf");
        txt14.setTypeface(tf14);
        txt14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf14 = Typeface.createFromAsset(getAssets(), "txt14.ttf");
                previewText.setTypeface(tf14);
                fontTypeface=tf14;
            }
        });
        TextView txt15=(TextView)dialog.findViewById(R.id.txt15);

        Typeface tf15 = Typeface.createFromAsset(getAssets(), "txt15.ttf");
        txt15.setTypeface(tf15);
        txt15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf15= Typeface.createFromAsset(getAssets(), "txt15.ttf");
                previewText.setTypeface(tf15);
                fontTypeface=tf15;
            }
        });
        TextView txt16=(TextView)dialog.findViewById(R.id.txt16);

        Typeface tf16 = Typeface.createFromAsset(getAssets(), "txt16.ttf");
        txt16.setTypeface(tf16);
        txt16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf16 = Typeface.createFromAsset(getAssets(), "txt16.ttf");
                previewText.setTypeface(tf16);
                fontTypeface=tf16;
            }
        });
        TextView txt17=(TextView)dialog.findViewById(R.id.txt17);

        Typeface tf17 = Typeface.createFromAsset(getAssets(), "txt17.ttf");
        txt17.setTypeface(tf17);
        txt17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf17 = Typeface.createFromAsset(getAssets(), "txt17.ttf");
                previewText.setTypeface(tf17);
                fontTypeface=tf17;
            }
        });
        TextView txt18=(TextView)dialog.findViewById(R.id.txt18);

        Typeface tf18 = Typeface.createFromAsset(getAssets(), "txt18.ttf");
        txt18.setTypeface(tf18);
        txt18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Typeface tf18 = Typeface.createFromAsset(getAssets(), "txt18.ttf");
                previewText.setTypeface(tf18);
                fontTypeface=tf18;
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // overlayText takes the hidden field's text, but the layer itself is built from
                // the preview, not from this string.
                overlayText=editText.getText().toString();
                // The preview's drawing cache holds the text as rendered, with its font, colour
                // and shadow. blur with radius 0 copies those pixels, alpha intact, into a new
                // bitmap, so the layer does not hold the cache bitmap that the next line switches
                // off.
                previewText.buildDrawingCache(true);
                previewText.setDrawingCacheEnabled(true);
                Bitmap textBitmap = blur(previewText.getDrawingCache(true), 0);
                previewText.setDrawingCacheEnabled(false);
                editImageView.setEnabled(true);
                ImageLayer stickerImageLayer = new ImageLayer(textBitmap);
                // The new layer goes to the shared DraggableImageView, and invalidate makes the
                // view redraw with it.
                getEditImageView().addLayer(stickerImageLayer);
                getEditImageView().invalidate();

                Log.v("ok",""+overlayText);
                dialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });
        // Mirrors every edit into the preview once the change is applied.
        editText.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                previewText.setText(editText.getText().toString());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
            }
        });
        // The dialog is shown only after every listener has been set.
        dialog.show();
    }


    /**
     * Shows the save row and enables the layer view so that layers can be moved before saving.
     */
    public void pip(View view)
    {
        saveLayout.setVisibility(View.VISIBLE);
        effectsScroll.setVisibility(View.INVISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(true);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    public DraggableImageView getEditImageView() {
        return editImageView;
    }
    /**
     * Static, so these values are shared by every instance in the process and are not reset when
     * the activity is recreated.
     */
    public static String overlayText;
    public static int textColor;
    public static Typeface fontTypeface;

    public TBDGestureImageActivity() {
        new Matrix();
        new Matrix();
        new PointF();
        new PointF();
    }

    public TextView previewText;
    public LinearLayout saveLayout, textLayout;
    public int returnMode;
    /**
     * 0 sends the next picked colour to the preview's text, and 1 sends it to the text's shadow.
     */
    public int colorTarget = 0;
    public AdView adView;
    public HorizontalScrollView effectsScroll;
    public HorizontalScrollView backgroundScroll;
    /**
     * Name of the last JPEG written by the save button; null until the first save.
     */
    public String savedFileName;


    /**
     * Source for every effect in buttonClicked; set by loadSelectedImage and null until an image
     * loads.
     */
    public Bitmap currentBitmap = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why the title and
        // fullscreen settings come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tbdactivity_gesture);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // From Build.VERSION_CODES.M on, storage write access is requested at runtime with code
        // 112. The request is asynchronous, so onCreate carries on, and a save tried before the
        // grant ends in the save handler's catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
            }
        }
        try
        {
            // If reading the metrics throws, both sizes stay 0 and displayBitmap falls back to the
            // unscaled bitmap.
            screenWidth=getResources().getDisplayMetrics().widthPixels;
            screenHeight=getResources().getDisplayMetrics().heightPixels;

        }catch(Exception e){

        }
        this.imageHelper = new ImageHelper(this);
        this.editImageView = (DraggableImageView) findViewById(R.id.edit_imageview);

        // The banner is created in code, takes its unit id from the ad_unit_idb string and an
        // AdEventListener, and is appended to rootViewGroup before the ad request is made.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventListener(this));
        LinearLayout layout = (LinearLayout)findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(adView, params);
        adView.loadAd(new AdRequest.Builder().build());
        facebookButton=(Button)findViewById(R.id.facebook);

        // The app name replaces the "sampleapps" default, so saving, set and shares all use a
        // folder named after the app in external storage.
        folderName=getString(R.string.app_name);

        try
        {
            // Any failure decoding or loading this background is ignored.
            Bitmap backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.trans480);
            this.imageHelper.loadBitmap(this, backgroundBitmap);
        }catch(Exception e)
        {

        }

        // The panels are looked up here, before initViews and before any panel method can run,
        // because those methods dereference them without checks.
        mainScroll=(HorizontalScrollView)findViewById(R.id.scroll);
        effectsScroll  = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
        backgroundScroll = (HorizontalScrollView)findViewById(R.id.bgsScrollView);
        saveLayout = (LinearLayout)findViewById(R.id.setsave);

        stickerScroll=(HorizontalScrollView)findViewById(R.id.scrollstk);
        textLayout=(LinearLayout)findViewById(R.id.lineartxt);

        // Initial state: the sticker strip is showing and the text row is hidden.
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.VISIBLE);


        gestureImage = (ImageView)findViewById(R.id.iv_gesture);
        // The default background is bd4, the same drawable setBackgroundStyle(4) picks.
        gestureImage.setBackgroundResource(R.drawable.bd4);

        // initViews needs editImageView, facebookButton and the panels found above, which is why
        // it runs last.
        initViews();

    }

    /**
     * Blurs in place by repeated neighbour averaging. For r = radius, radius/2 and so on down to 1
     * (radius 5 gives passes 5, 2, 1), each pixel at least r from every edge is replaced by the
     * mean of the eight pixels r away at its corners and edge midpoints, excluding itself. Pixels
     * updated earlier in a pass feed later ones, the r-wide border is left unchanged in that pass,
     * and radius 0 skips the loop so the result is a plain copy.
     */
    public final Bitmap blur(Bitmap original, int radius) {
        int w = original.getWidth();
        int h = original.getHeight();
        int[] currentPixels = new int[w * h];
        original.getPixels(currentPixels, 0, w, 0, 0, w, h);

        int r = radius;
        while (r >= 1) {
            for(int i = r; i < h - r; i++){
                for (int j = r; j < w - r; j++){
                    int tl = currentPixels[w * (i - r) + j - r];
                    int tr = currentPixels[w * (i - r) + j + r];
                    int tc = currentPixels[w * (i - r) + j];
                    int bl = currentPixels[w * (i + r) + j - r];
                    int br = currentPixels[w * (i + r) + j + r];
                    int bc = currentPixels[w * (i + r) + j];
                    int cl = currentPixels[w * (i) + j - r];
                    int cr = currentPixels[w * (i) + j + r];

                    // Each channel is summed within its own byte lane and shifted right by 3 to
                    // divide by 8, and the mask after the shift drops bits that fall into the lane
                    // below. Eight blue values 0, 0, 0, 0, 80, 80, 80, 80 give 320 >> 3 = 40.
                    // Alpha is forced to 0xFF, and the red sum, at most 8 x 0xFF0000, still fits
                    // in an int.
                    currentPixels[(w * i) + j] =
                            0xFF000000 |
                                    (((tl & 0xFF) + (tr & 0xFF) + (tc & 0xFF) + (bl & 0xFF) + (br & 0xFF) + (bc & 0xFF) + (cl & 0xFF) + (cr & 0xFF)) >> 3) & 0xFF |
                                    (((tl & 0xFF00) + (tr & 0xFF00) + (tc & 0xFF00) + (bl & 0xFF00) + (br & 0xFF00) + (bc & 0xFF00)  + (cl & 0xFF00) + (cr & 0xFF00)) >> 3) & 0xFF00 |
                                    (((tl & 0xFF0000) + (tr & 0xFF0000) + (tc & 0xFF0000) + (bl & 0xFF0000) + (br & 0xFF0000) + (bc & 0xFF0000) + (cl & 0xFF0000) + (cr & 0xFF0000)) >> 3) & 0xFF0000;
                }
            }
            // Halving shrinks the radii quickly: a radius of 8 gives passes at 8, 4, 2 and 1.
            r /= 2;
        }

        // The result uses the source's config; if the image is narrower or shorter than 2r + 1 for
        // a pass, that pass's loops never run.
        Bitmap currentScreen = Bitmap.createBitmap(w, h, original.getConfig());
        currentScreen.setPixels(currentPixels, 0, w, 0, 0, w, h);

        return currentScreen;
    }

    /**
     * Request code 1 routes the picked image to onActivityResult, which loads it with
     * loadSelectedImage and reruns initViews.
     */
    public void gallery(View view)
    {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    public void cam(View view)
    {


        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to a new media store entry, imageUri, which the result under
        // request code 111 loads.
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 111);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    /**
     * Same as edits: mode 11 with the effects strip shown, so effect results only update
     * gestureImage.
     */
    public void front(View view)
    {
        mode=11;
        saveLayout.setVisibility(View.INVISIBLE);
        effectsScroll.setVisibility(View.VISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }

    public HorizontalScrollView stickerScroll,mainScroll;
    /**
     * Same as bgs: shows the background strip, whose buttons call bgs1 to bgs16.
     */
    public void bday(View view)
    {

        saveLayout.setVisibility(View.INVISIBLE);
        effectsScroll.setVisibility(View.INVISIBLE);
        backgroundScroll.setVisibility(View.VISIBLE);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    public void edits(View view)
    {mode=11;
        saveLayout.setVisibility(View.INVISIBLE);
        effectsScroll.setVisibility(View.VISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    public void bgs(View view)
    {

        saveLayout.setVisibility(View.INVISIBLE);
        effectsScroll.setVisibility(View.INVISIBLE);
        backgroundScroll.setVisibility(View.VISIBLE);
        editImageView.setEnabled(false);
        textLayout.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.VISIBLE);
    }
    /**
     * Opens the sticker strip and enables the layer view so that added stickers can be moved.
     */
    public void setwall(View view)
    {
        editImageView.setEnabled(true);
        stickerScroll.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.INVISIBLE);
        mainScroll.setVisibility(View.INVISIBLE);
    }
    /**
     * Removes whichever layer the view has selected, then redraws.
     */
    public void delete(View view)
    {
        getEditImageView().deleteSelectedLayer();
        getEditImageView().invalidate();
    }
    /**
     * Opens CropActivity under request code 6; onActivityResult reads its result path back from
     * the "Score" preferences and adds it as a layer. moreme does the same but leaves the layer
     * view disabled.
     */
    public void addphotos(View view)
    {

        editImageView.setEnabled(true);
        Intent intent = new Intent(TBDGestureImageActivity.this, CropActivity.class);
        startActivityForResult(intent, 6);
    }

    public void moreme(View view)
    {
        editImageView.setEnabled(false);
        Intent intent = new Intent(TBDGestureImageActivity.this, CropActivity.class);
        startActivityForResult(intent, 6);
    }

    public String folderName="sampleapps";
    /**
     * Mirrors the selected layer horizontally: a copy is made with preScale(-1, 1), the old layer
     * is deleted and the copy is added as a new layer. Any exception while reading, flipping or
     * re-adding is swallowed.
     */
    public void flip(View view)
    {
        try {
            Bitmap layerBitmap=getEditImageView().selectedLayer.bitmap;
            Matrix matrix=new Matrix();
            matrix.preScale(-1, 1);
            Bitmap flippedBitmap = Bitmap.createBitmap(layerBitmap
                    , 0, 0, layerBitmap.getWidth()
                    , layerBitmap.getHeight(), matrix, true);
            getEditImageView().deleteSelectedLayer();
            getEditImageView().invalidate();
            ImageLayer stickerImageLayer = new ImageLayer(flippedBitmap);
            getEditImageView().addLayer(stickerImageLayer);
            getEditImageView().invalidate();
        }catch(Exception e)
        {

        }
    }

    /**
     * Text handed to the text dialog; set from the "hindi" extra of the request 12 result.
     */
    public String textcontent="";
    /**
     * Wires the save and text buttons. It runs from onCreate and again after each gallery or
     * camera load; setOnClickListener replaces the earlier listener, so repeated calls do not
     * stack handlers.
     */
    public void initViews() {

        this.gestureFrame = (FrameLayout) this.findViewById(R.id.iv_gesture1);
        this.overlayImage = (ImageView) this.findViewById(R.id.imageView111);
        this.backgroundImage = (ImageView) this.findViewById(R.id.imageView1);

        this.editImageView.setEnabled(false);
        // This button1 is looked up in the activity layout; the dialog's button1 is a separate
        // view found inside the dialog.
        final Button saveButton = (Button) findViewById(R.id.button1);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editImageView.setEnabled(false);
                textLayout.setVisibility(View.VISIBLE);
                stickerScroll.setVisibility(View.INVISIBLE);
                mainScroll.setVisibility(View.INVISIBLE);
                gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);
                backgroundImage = (ImageView) findViewById(R.id.imageView1);
                // The frame's drawing cache is a snapshot of everything inside iv_gesture1 as
                // drawn, layers included, and it is what gets saved.
                gestureFrame.setDrawingCacheEnabled(true);
                Bitmap frameBitmap = gestureFrame.getDrawingCache();
                try {
                    // Files go to a folder named folderName under external storage; mkdirs leaves
                    // an existing folder as it is.
                    File filedir = new File(Environment.getExternalStorageDirectory() + "/"+folderName+"/");
                    filedir.mkdirs();
                    savedFileName="no";
                    // The name is the current time in milliseconds plus .jpg, so saves at least a
                    // millisecond apart get distinct files.
                    savedFileName = Long.toString(System.currentTimeMillis()) + ".jpg";
                    Log.d("image", ""+savedFileName);
                    File file = new File(filedir, savedFileName);
                    FileOutputStream outStream;
                    outStream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                    // insertImage also registers a copy in the media store so that gallery apps
                    // list it; its return value is not used.
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
                    Toast.makeText(getApplicationContext(),"File is Saved in  "+file,1000).show();
                    Log.d("post wall",""+frameBitmap );
                    gestureFrame.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    // Failures while writing or registering are only printed, and savedFileName
                    // may already hold the new name by then.
                    e.printStackTrace();
                }

            }
        });


        // Starts MainActivityT under request code 12; its "hindi" extra becomes textcontent and
        // opens the text dialog.
        this.facebookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerScroll.setVisibility(View.INVISIBLE);
                mainScroll.setVisibility(View.INVISIBLE);
                textLayout.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(TBDGestureImageActivity.this,MainActivityT.class);
                TBDGestureImageActivity.this.startActivityForResult(intent, 12);
                returnMode=1;

            }
        });


    }


    @Override
    public void onColorChanged(int color) {
        // Stores the colour so the next picker opens with it, then also keeps it in the static
        // textColor.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("color", color);
        editor.commit();
        textColor = color;
        // Target 0 colours the preview text; otherwise the colour becomes a shadow of radius 1,
        // offset one pixel right and one down.
        if(colorTarget == 0)	previewText.setTextColor(textColor);
        else previewText.setShadowLayer(1, 1, 1, textColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes are checked in separate ifs, and each branch also requires RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            // Assumes data and its extras are present for request 12.
            textcontent=data.getExtras().getString("hindi");
            showTextDialog();

        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                // Failures resolving or decoding the picked image are swallowed, and initViews
                // still reruns.
                imageUri = data.getData();

                try {
                    loadSelectedImage();



                } catch (Exception e) {

                }
                initViews();
            }
        }
        if (requestCode == 111 && resultCode == Activity.RESULT_OK ) {
            // the photo is in the media store entry imageUri that cam() gave the camera
            try {
                loadSelectedImage();
            } catch (Exception e) {
            }
            initViews();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {

            // Request 6 reads the cropped file path from "cpath" in the "Score" preferences. The
            // default "3" is one character long, so the length check rejects it along with any
            // other path of three characters or fewer.
            SharedPreferences preferences = getSharedPreferences("Score", MODE_PRIVATE);

            preferences.getInt("new", 3);
            String croppedPath=preferences.getString("cpath", "3");
            if(croppedPath.length()>3)
            {
                Bitmap croppedBitmap = BitmapFactory.decodeFile(croppedPath);
                editImageView.setEnabled(true);
                textLayout.setVisibility(View.INVISIBLE);
                mainScroll.setVisibility(View.INVISIBLE);
                ImageLayer stickerImageLayer = new ImageLayer(croppedBitmap);
                // The layer is added through ExceptionTextBuilder.addLayer rather than by calling
                // addLayer on the view directly.
                ExceptionTextBuilder.addLayer(TBDGestureImageActivity.this,stickerImageLayer);
            }


        }
        if(resultCode==Activity.RESULT_OK && requestCode==30){
            // Resolves the picked image's file path from the DATA column of its media store row,
            // then decodes it preferring RGB_565.
            Uri selectedImage = data.getData();
            String[] filePath = { MediaStore.Images.Media.DATA };
            Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeFile(picturePath, bounds);
            BitmapFactory.decodeFile(picturePath, bounds);

        }

    }
    /**
     * Decodes the image at imageUri. The file path comes from getRealPathFromUri, a bounds-only
     * pass fills the options' size fields, and the real decode uses inSampleSize 2 as ARGB_8888,
     * halving width and height so that 4000 x 3000 becomes 2000 x 1500, a quarter of the pixels.
     */
    public final void loadSelectedImage() {
        String imagePath = getRealPathFromUri(imageUri,this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        options.inDither=false;
        options.inSampleSize = 2;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Both fields point to the same bitmap; the effects read currentBitmap, and displayBitmap
        // may later replace originalBitmap.
        originalBitmap=bitmap;
        currentBitmap = bitmap;

        this.gestureImage = (ImageView) findViewById(R.id.iv_gesture);
        this.gestureImage.setImageBitmap(bitmap);
        try
        {
            this.displayBitmap(bitmap);
        }
        catch(Exception e)
        {

        }
    }
    /**
     * Queries the content Uri for its DATA column and returns the first row's value.
     * getColumnIndexOrThrow throws when the provider has no such column, which the
     * onActivityResult callers catch; managedQuery leaves the cursor to the activity.
     */
    public String getRealPathFromUri(Uri contentUri, Activity activity) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null,
                null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    /**
     * Displays a bitmap in the UI
     */
    public final void displayBitmap(Bitmap curBitmap) {

        // When mode is 11, the bitmap only goes into gestureImage. Otherwise it also becomes
        // originalBitmap and a composite is built: the screen-size copy in imageView444 is blurred
        // by blurlevel, merged with overlayImage's snapshot through BitmapOverlay.overlay and
        // shown in imageView333, after which both source views are hidden.
        try{
            // Every display switches to the save row, hiding the effects and background strips.
            saveLayout.setVisibility(View.VISIBLE);
            effectsScroll.setVisibility(View.INVISIBLE);
            backgroundScroll.setVisibility(View.INVISIBLE);
            this.gestureImage = (ImageView) findViewById(R.id.iv_gesture);
            this.gestureImage.setImageBitmap(curBitmap);
            if(mode==11)
            {
                this.gestureImage = (ImageView) findViewById(R.id.iv_gesture);
                this.gestureImage.setImageBitmap(curBitmap);
                return;
            }
            // From here on, later normals and setBackgroundStyle calls show this bitmap.
            originalBitmap=curBitmap;
        }catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        // Errors in this composite step are swallowed; gestureImage and originalBitmap were
        // already updated above.
        try{
            overlayImage.setVisibility(View.VISIBLE);
            // Both views get the trans480 drawable as background before they are snapshotted.
            this.backgroundImage.setBackgroundResource(R.drawable.trans480);
            this.overlayImage.setBackgroundResource(R.drawable.trans480);
            sourceView = (ImageView) findViewById(R.id.imageView444);
            if(screenWidth>0 && screenHeight>0)
            {
                Bitmap src = originalBitmap;
                // createScaledBitmap stretches to the exact screen size without keeping the aspect
                // ratio, so a 2000 x 1500 image on a 1080 x 1920 screen is stretched tall.
                Bitmap dest = Bitmap.createScaledBitmap(src, screenWidth, screenHeight, true);

                sourceView.setImageBitmap(dest);
            }else
                sourceView.setImageBitmap(originalBitmap);
            // The drawing caches are built and enabled so that getDrawingCache returns the views'
            // current renderings as bitmaps.
            sourceView.buildDrawingCache(true);
            sourceView.setDrawingCacheEnabled(true);
            overlayImage.buildDrawingCache(true);
            overlayImage.setDrawingCacheEnabled(true);
            // With blurlevel 0 this is a copy; with 5 it runs passes at radii 5, 2 and 1.
            Bitmap bitmap = blur(sourceView.getDrawingCache(true), blurlevel);
            Bitmap overlayBitmap=overlayImage.getDrawingCache(true);
            Bitmap composite=BitmapOverlay.overlay(bitmap,overlayBitmap);
            // Once the composite exists, the caches are turned off and the helper views hidden,
            // leaving imageView333 to show the result.
            overlayImage.setDrawingCacheEnabled(false);
            overlayImage.setVisibility(View.INVISIBLE);
            resultView = (ImageView) findViewById(R.id.imageView333);
            resultView.setImageBitmap(composite);
            sourceView.setDrawingCacheEnabled(false);
            sourceView.setVisibility(View.INVISIBLE);
        }catch(Exception e)
        {

        }

    }

    public void shares(View view)
    { try{   Intent intent= new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/jpg");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q="+getPackageName());
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Example Studio");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Thanks");

        // This path matches the one the save button wrote: external storage, then folderName, then
        // savedFileName.
        File file = new File(Environment.getExternalStorageDirectory() + "/"+folderName+"/", savedFileName);
        Uri myUri = Uri.fromFile(file);
        Log.d("imageopen", ""+savedFileName);
        intent.putExtra(Intent.EXTRA_STREAM, myUri);
        startActivity(Intent.createChooser(intent, "Send Email"));
    }catch(Exception e)
    {

    }


    }

    /**
     * bgs1 to bgs16 each pass their own number to setBackgroundStyle.
     */
    public void bgs1(View view) {
        setBackgroundStyle(1);
    }

    public void bgs2(View view) {
        setBackgroundStyle(2);
    }
    public void bgs3(View view) {
        setBackgroundStyle(3);
    }
    public void bgs4(View view) {
        setBackgroundStyle(4);
    }
    public void bgs5(View view) {
        setBackgroundStyle(5);
    }
    public void bgs6(View view) {
        setBackgroundStyle(6);
    }
    public void bgs7(View view) {
        setBackgroundStyle(7);
    }
    public void bgs8(View view) {
        setBackgroundStyle(8);
    }
    public void bgs9(View view) {
        setBackgroundStyle(9);
    }
    public void bgs10(View view) {
        setBackgroundStyle(10);
    }
    public void bgs11(View view) {
        setBackgroundStyle(11);
    }
    public void bgs12(View view) {
        setBackgroundStyle(12);
    }
    public void bgs13(View view) {
        setBackgroundStyle(13);
    }
    public void bgs14(View view) {
        setBackgroundStyle(14);
    }
    public void bgs15(View view) {
        setBackgroundStyle(15);
    }
    public void bgs16(View view) {
        setBackgroundStyle(16);
    }

    /**
     * Adds a sticker: the strip is hidden, decodeSticker turns the drawable into a bitmap using
     * the layer view and the flag true, and the result is added as an ImageLayer. Most of the
     * methods below repeat this with another drawable.
     */
    public void st1(View view) {

        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;

        mu=ExceptionTextBuilder.decodeSticker(editImageView,true,this, R.drawable.p1);
        ExceptionTextBuilder.addLayer(this,new ImageLayer(mu));

    }
    public void st2(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p2);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }
    public void st3(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p3);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st4(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p4);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st5(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p5);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st6(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p6);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st7(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p7);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st8(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p8);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st9(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p9);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st10(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p10);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st11(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p11);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st12(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p12);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st13(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p13);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st14(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p14);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st15(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p15);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st16(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p16);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st17(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p17);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st18(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p18);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st19(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p19);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st20(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p20);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st21(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p21);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st22(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p22);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st23(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p23);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st24(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p24);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st25(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p25);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st26(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p26);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st27(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p27);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st28(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p28);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st29(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p29);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st30(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p30);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st31(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p31);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st32(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p32);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st33(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p33);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st34(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p34);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st35(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p35);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st36(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p36);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st37(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p37);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st38(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p38);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st39(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p39);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }public void st40(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.p40);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    /**
     * st41 to st50 use love drawables whose numbers do not follow the method numbers; for example,
     * st47 adds love12a.
     */
    public void st41(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love1a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st42(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love2a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st43(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love3a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st44(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love4a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st45(View view) {

    }

    public void st46(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love6a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st47(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love12a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st48(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love8a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void st49(View view){
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love9a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }
    public void st50(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.love20a);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    /**
     * stck1 to stck4 follow the same pattern with the ck1 to ck4 drawables.
     */
    public void stck1(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.ck1);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void stck2(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.ck2);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    public void stck3(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.ck3);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }
    public void stck4(View view) {
        stickerScroll.setVisibility(view.INVISIBLE);
        Bitmap mu = null;
        mu=ExceptionTextBuilder.decodeSticker(editImageView, true, this, R.drawable.ck4);
        ExceptionTextBuilder.addLayer(this, new ImageLayer(mu));

    }

    /**
     * Switches to the save row and sets gestureImage's background drawable by id: 1 to 6 pick bd1
     * to bd6, 7 to 16 pick n7 to n16, and any other id leaves it as is. It then shows
     * originalBitmap again as the image on top.
     */
    public void setBackgroundStyle(int id) {
        saveLayout.setVisibility(View.VISIBLE);
        effectsScroll.setVisibility(View.INVISIBLE);
        backgroundScroll.setVisibility(View.INVISIBLE);
        try {
                if (id == 7) {
                    gestureImage.setBackgroundResource(R.drawable.n7);
                } else if (id == 8) {
                    gestureImage.setBackgroundResource(R.drawable.n8);
                } else if (id == 9) {
                    gestureImage.setBackgroundResource(R.drawable.n9);
                } else if (id == 10) {
                    gestureImage.setBackgroundResource(R.drawable.n10);
                } else if (id == 11) {
                    gestureImage.setBackgroundResource(R.drawable.n11);
                } else if (id == 12) {
                    gestureImage.setBackgroundResource(R.drawable.n12);
                } else if (id == 13) {
                    gestureImage.setBackgroundResource(R.drawable.n13);
                } else if (id == 14) {
                    gestureImage.setBackgroundResource(R.drawable.n14);
                } else if (id == 15) {
                    gestureImage.setBackgroundResource(R.drawable.n15);
                } else if (id == 16) {
                    gestureImage.setBackgroundResource(R.drawable.n16);
                } else if (id == 5) {
                    gestureImage.setBackgroundResource(R.drawable.bd5);
                }
                else if (id == 6) {
                    gestureImage.setBackgroundResource(R.drawable.bd6);
                }
                else if (id == 1) {
                    gestureImage.setBackgroundResource(R.drawable.bd1);
                }
                else if (id == 3) {
                    gestureImage.setBackgroundResource(R.drawable.bd3);
                }
                else if (id == 4) {
                    gestureImage.setBackgroundResource(R.drawable.bd4);
                }
                else if (id == 2) {
                    gestureImage.setBackgroundResource(R.drawable.bd2);
                }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{
            // gestureImage is looked up again, so the image goes into the iv_gesture view even if
            // the field had been pointed elsewhere.
            gestureImage = (ImageView)findViewById(R.id.iv_gesture);
            gestureImage.setImageBitmap(originalBitmap);
        }catch(Exception e)
        {

        }
    }

}
