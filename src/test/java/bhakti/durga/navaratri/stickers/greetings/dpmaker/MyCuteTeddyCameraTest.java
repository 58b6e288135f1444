/*
 * Tests the camera screen that lays a chosen background over the live preview, the Change screen
 * that gets the photo, and the preview surface. Each test stores a background number under key
 * "cam" in the "cam" preferences and builds the camera activity. A tap takes a picture, and the
 * next activity is built from the intent that tap started. JpegCamera, registered as a shadow,
 * supplies the JPEG bytes and a busy flag; the before method resets both, so one test's settings
 * don't reach another. Native graphics mode lets bitmaps decode with real pixels.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.wallpaper.cube.CameraCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = JpegCamera.class)
public class MyCuteTeddyCameraTest {
    /**
     * The solid colour of the fake photo, compared with the decoded centre pixel through
     * JpegCamera.assertColour rather than exact equality, since a JPEG round trip need not give
     * back the exact colour.
     */
    private static final int PHOTO = Color.rgb(20, 40, 200);

    @Before
    public void camera() {
        JpegCamera.busy = false;
        JpegCamera.jpeg = JpegCamera.photo(64, 48, PHOTO);
    }

    @Test
    public void tapTakesOnePictureSavesItAndChangeShowsItUnderTheChosenBackground() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyCuteTeddyCamera cam = start("5");
        assertEquals(View.VISIBLE, cam.findViewById(R.id.imageview2).getVisibility());
        assertBackground(5, cam.findViewById(R.id.imageview2));
        // The preview surface becomes the first child of cam1 only when the camera opens; the busy
        // test expects no child at all.
        assertTrue(((FrameLayout) cam.findViewById(R.id.cam1)).getChildAt(0) instanceof CameraSurface);

        tap(cam);
        Intent change = shadowOf(cam).getNextStartedActivity();
        assertEquals(Change.class.getName(), change.getComponent().getClassName());
        // One tap starts exactly one activity.
        assertNull(shadowOf(cam).getNextStartedActivity());
        // With storage mounted, the photo is saved as PlayPhoto1.jpg at the external storage root,
        // 64 by 48 like the fake JPEG.
        assertPhoto(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/PlayPhoto1.jpg"));
        Change shown = Robolectric.buildActivity(Change.class, change).setup().get();
        assertPhoto(bitmap(shown.findViewById(R.id.change_photo)));
        assertBackground(5, shown.findViewById(R.id.change_frame));
    }

    @Test
    public void savesInFilesDirWhereChangeFindsItWhenStorageIsNotMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MyCuteTeddyCamera cam = start("2");
        tap(cam);
        // With storage removed, the photo goes to the files dir and nothing to external storage,
        // and Change still finds it there.
        assertPhoto(BitmapFactory.decodeFile(cam.getFilesDir() + "/PlayPhoto1.jpg"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PlayPhoto1.jpg").exists());
        Change shown = Robolectric.buildActivity(Change.class, shadowOf(cam).getNextStartedActivity()).setup().get();
        assertPhoto(bitmap(shown.findViewById(R.id.change_photo)));
    }

    @Test
    public void camValueOneToTwelveChoosesBgNAndAnyOtherValueNone() {
        for (int i = 1; i <= 12; i++) {
            assertBackground(i, start(String.valueOf(i)).findViewById(R.id.imageview2));
            // Change built without an intent still picks bgN, so it reads the same "cam"
            // preference that start left behind.
            assertBackground(i, Robolectric.buildActivity(Change.class).setup().get().findViewById(R.id.change_frame));
        }
        // "13" is out of range and the empty string is not a number; both leave the overlay
        // invisible and without a drawable on both screens.
        for (String other : new String[] {"13", ""}) {
            ImageView overlay = start(other).findViewById(R.id.imageview2);
            assertEquals(View.INVISIBLE, overlay.getVisibility());
            assertNull(overlay.getDrawable());
            assertNull(((ImageView) Robolectric.buildActivity(Change.class).setup().get()
                    .findViewById(R.id.change_frame)).getDrawable());
        }
    }

    @Test
    public void busyCameraShowsTheToastAndTheScreenStays() {
        JpegCamera.busy = true;
        MyCuteTeddyCamera cam = start("1");
        assertEquals("Camaera busy plesae try after some time", ShadowToast.getTextOfLatestToast());
        // No preview surface is added when the camera is busy, and a later tap starts nothing.
        assertEquals(0, ((FrameLayout) cam.findViewById(R.id.cam1)).getChildCount());
        tap(cam);
        assertNull(shadowOf(cam).getNextStartedActivity());
        assertFalse(cam.isFinishing());
    }

    @Test
    public void cameraSurfacePreviewsHandsEverythingToItsCallbackAndReopensAfterRelease() {
        List<String> got = new ArrayList<>();
        CameraSurface surface = new CameraSurface(RuntimeEnvironment.getApplication());
        surface.setCallback(new CameraCallback() {
            public void onPictureTaken(byte[] data, Camera camera) { got.add("jpeg " + data.length); }
            public void onShutter() { got.add("shutter"); }
            public void onPreviewFrame(byte[] data, Camera camera) { got.add("frame " + data.length); }
            public void onRawPicture(byte[] data, Camera camera) { got.add("raw"); }
        });
        // Calling surfaceCreated directly opens the camera and starts the preview without a real
        // surface.
        surface.surfaceCreated(surface.getHolder());
        Camera camera = surface.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        shadowOf(camera).invokePreviewCallback(new byte[3]);
        surface.takePicture();
        shadowOf(Looper.getMainLooper()).idle();
        // The callback has to see the preview frame, then shutter, raw and the JPEG, whose length
        // matches the fake bytes.
        assertEquals(List.of("frame 3", "shutter", "raw", "jpeg " + JpegCamera.jpeg.length), got);

        camera.stopPreview();
        // startPreview restarts a stopped preview on the same camera.
        surface.startPreview();
        assertTrue(shadowOf(camera).isPreviewing());
        surface.surfaceDestroyed(surface.getHolder());
        assertTrue(shadowOf(camera).isReleased());
        // After release, surfaceCreated opens a new camera, so surface.camera is read again
        // instead of reusing the released one.
        surface.surfaceCreated(surface.getHolder());
        assertTrue(shadowOf(surface.camera).isPreviewing());
    }

    private static MyCuteTeddyCamera start(String cam) {
        // commit writes the value synchronously, so it is stored before the activity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("cam", 0).edit().putString("cam", cam).commit();
        return Robolectric.buildActivity(MyCuteTeddyCamera.class).setup().get();
    }

    /** A tap: down then up, both reach the activity since nothing on the screen is clickable. */
    private static void tap(Activity activity) {
        // Same point, 10 ms apart; idling afterwards lets the posted picture callbacks and the
        // save run before the test reads results.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap bitmap(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /** bgN turned a quarter: its 120 x 160 becomes 160 x 120, with bgN's edge colour. */
    private static void assertBackground(int n, View view) {
        Bitmap shown = bitmap(view);
        // Looked up by name, so n picks bg1 to bg12 without a table of ids.
        int id = view.getResources().getIdentifier("bg" + n, "drawable", view.getContext().getPackageName());
        Bitmap bg = BitmapFactory.decodeResource(view.getResources(), id);
        // Compares bg's height by width with the shown width by height, which matches only when
        // the shown bitmap is bg turned a quarter.
        assertEquals("bg" + n, bg.getHeight() + "x" + bg.getWidth(), shown.getWidth() + "x" + shown.getHeight());
        assertEquals("bg" + n, bg.getPixel(1, 1), shown.getPixel(1, 1));
    }

    private static void assertPhoto(Bitmap photo) {
        assertEquals("64x48", photo.getWidth() + "x" + photo.getHeight());
        JpegCamera.assertColour(PHOTO, photo.getPixel(32, 24));
    }
}
