/*
 * Runs CameraActivity under Robolectric with JpegCamera as the camera shadow, so a capture
 * delivers a real one-colour JPEG on the main looper and open() can be made to fail. Each test
 * calls surfaceCreated and then surfaceChanged itself, as the framework would, before it captures.
 * The tests cover the frame buttons, the saved framed photo and its share chooser, a second tap
 * that comes before the picture arrives, the choice of preview size, and a busy camera that only
 * shows a toast.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = JpegCamera.class)
public class CameraActivityTest {
    private CameraActivity activity;
    private SurfaceHolder holder;

    @Before
    public void start() {
        // busy is static and outlives each test, so it is cleared before every one.
        JpegCamera.busy = false;
        // The capture task's background step runs at once, so its picture arrives on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        holder = activity.surfaceView.getHolder();
    }

    @Test
    public void frameButtonSetsPreviewAndFrameAndCaptureSavesFramedPhotoAndShares() throws Exception {
        // The tests that save a photo first mark external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.surfaceCreated(holder);
        activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
        // The fm3 button puts bg3 behind the preview as the frame.
        activity.findViewById(R.id.fm3).performClick();
        assertEquals(R.drawable.bg3, shadowOf(activity.surfaceView.getBackground()).getCreatedFromResId());

        // The camera returns a blue 64x48 JPEG.
        JpegCamera.jpeg = JpegCamera.photo(64, 48, Color.BLUE);
        activity.findViewById(R.id.btnCapture).performClick();
        // One idle runs the posted picture callbacks and the capture task, whose background step
        // the executor override runs at once.
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "foruframes").listFiles();
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved photo keeps the camera's 64x48 size, and pixel (1, 1) matches bg3's top-left
        // colour within JPEG loss, so the frame is drawn over the blue photo at its corner.
        assertEquals("64x48", out.getWidth() + "x" + out.getHeight());
        JpegCamera.assertColour(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg3).getPixel(0, 0),
                out.getPixel(1, 1));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The preview is running again after the capture.
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }

    @Test
    public void secondTapBeforeThePictureArrivesTakesNoSecondPicture() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.surfaceCreated(holder);
        activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
        JpegCamera.jpeg = JpegCamera.photo(64, 48, Color.BLUE);
        activity.findViewById(R.id.btnCapture).performClick();
        // Two taps before any idle must start only one chooser and leave the preview running.
        activity.findViewById(R.id.btnCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.previewRunning);
    }

    @Test
    public void previewTakesTheSupportedSizeWithTheClosestWidth() {
        activity.surfaceCreated(holder);
        Camera.Parameters parameters = activity.camera.getParameters();
        // initSupportedPreviewSizes starts an empty list, so only these three sizes are offered.
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(1920, 1080);
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        shadowOf(parameters).addSupportedPreviewSize(640, 480);
        activity.camera.setParameters(parameters);

        // For a 1080-wide surface, 1280x720 has the closest width (200 off, against 840 and 440);
        // for a 600-wide one, 640x480 is closest (40 off, against 680 and 1320).
        activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        assertEquals("1280x720", size.width + "x" + size.height);
        activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 600, 1000);
        size = activity.camera.getParameters().getPreviewSize();
        assertEquals("640x480", size.width + "x" + size.height);
    }

    @Test
    public void busyCameraShowsTheToastAndTheScreenLivesOn() {
        JpegCamera.busy = true;
        activity.surfaceCreated(holder);
        // When open() fails, this toast appears; surfaceChanged, a capture tap and
        // surfaceDestroyed must then run without throwing and start nothing.
        assertEquals("Device camer is not working properly, please try after sometime.", ShadowToast.getTextOfLatestToast());
        activity.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
        activity.findViewById(R.id.btnCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.surfaceDestroyed(holder);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
