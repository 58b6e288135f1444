/*
 * Registered through a test's Config as the shadow for android.hardware.Camera; tests set the
 * static jpeg and busy fields before the activity opens the camera or shoots. photo and
 * assertColour help build a one-colour JPEG and compare colours after compression.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, but takePicture delivers {@link #jpeg} (Robolectric's gives an empty
 * array) on the main looper, as a device delivers to the thread that opened the camera; and open()
 * throws while {@link #busy}, as a device's does when another app holds the camera.
 */
@Implements(Camera.class)
public class JpegCamera extends ShadowCamera {
    /**
     * These are static because Robolectric creates the shadow objects, so tests can reach them
     * only through class fields; both keep their values between tests unless reset.
     */
    static byte[] jpeg = new byte[0];
    static boolean busy;
    /**
     * The real Camera behind this shadow, handed back to the picture callbacks.
     */
    @RealObject private Camera camera;

    @Implementation
    protected static Camera open() {
        if (busy) throw new RuntimeException("Fail to connect to camera service");
        return ShadowCamera.open();
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback jpg) {
        // The array is read before posting, so the callbacks get the bytes that were set at the
        // time of the call even if a test replaces jpeg before idling.
        byte[] data = jpeg;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Shutter, then raw, then jpeg, each skipped when null; raw receives null data.
            if (shutter != null) shutter.onShutter();
            if (raw != null) raw.onPictureTaken(null, camera);
            if (jpg != null) jpg.onPictureTaken(data, camera);
        });
    }

    /** A real JPEG of one colour. */
    static byte[] photo(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 95 keeps a solid colour close to the original.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Colours equal within what JPEG loses. */
    static void assertColour(int expected, int actual) {
        // Adds the per-channel differences and ignores alpha; a sum over 24 fails. For example,
        // 0xFF0000FF against 0xFF0508F0 differs by 5 + 8 + 15 = 28 and fails.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        if (d > 24) throw new AssertionError(Integer.toHexString(expected) + " != " + Integer.toHexString(actual));
    }
}
