/*
 * Runs the cube live-wallpaper engine under Robolectric on a fake SurfaceHolder whose canvas draws
 * into a bitmap, so each test can read back pixels and count posted frames. startEngine builds the
 * engine, sends onCreate and then onSurfaceChanged, and waits for theme loading. The ownkiss value
 * in cube2settings picks the backdrop, so it must be written before startEngine. The tests check
 * which drawable fills the screen, how frames follow visibility, offsets and the main looper's
 * clock, how a saved file path becomes the backdrop, and how touches grab particles and show an
 * overlay.
 */
package app.wallpaper.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import bhakti.durga.navaratri.stickers.greetings.dpmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode renders real pixels, so getPixel on the screen bitmap returns the colours
 * actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubeWallpaperServiceTest {
    /**
     * W x H is the fake surface size, reported both by getSurfaceFrame and to onSurfaceChanged.
     */
    private static final int W = 120, H = 200;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced on each startEngine; every lockCanvas wraps the current bitmap in a new Canvas.
     */
    private Bitmap screen;
    /**
     * Counts unlockCanvasAndPost calls, that is, posted frames; it is never reset, so tests
     * compare against a value saved earlier.
     */
    private int frames;

    /** Builds an engine over a surface whose canvas draws into {@link #screen}, sized W x H. */
    private CubeWallpaperService.CubeEngine startEngine() throws Exception {
        screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // The dynamic proxy answers only these four SurfaceHolder calls; every other method
        // returns null, so the engine may call no other method here that returns a primitive.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "lockCanvas": return new Canvas(screen);
                        case "unlockCanvasAndPost": frames++; return null;
                        case "getSurfaceFrame": return new Rect(0, 0, W, H);
                        case "isCreating": return false;
                        default: return null;
                    }
                });
        // setupService creates the service and runs its onCreate; CubeEngine is an inner class and
        // needs that instance as its outer object.
        CubeWallpaperService service = Robolectric.setupService(CubeWallpaperService.class);
        // drawFrame draws on getSurfaceHolder(); the framework's own holder has no surface here.
        CubeWallpaperService.CubeEngine engine = service.new CubeEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };
        // Calls come in the framework's order: create first, then the surface size.
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        // Theme loading runs in the background, so the wait here puts the backdrop chosen by
        // ownkiss in place before any assertion.
        awaitThemeLoads();
        return engine;
    }

    /** ThemeLoadTask runs on AsyncTask's serial executor: a task queued after it runs once it is done. */
    private static void awaitThemeLoads() throws InterruptedException {
        // The latch counts down only when the serial executor reaches this runnable, which is
        // after every task queued earlier has finished; the wait gives up after 20 seconds.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // The main looper then runs what the finished tasks posted back, such as onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOwnkiss(String value) {
        // commit writes synchronously, so the next read sees the value.
        context.getSharedPreferences("cube2settings", 0).edit().putString("ownkiss", value).commit();
    }

    /**
     * Decodes the drawable and returns its middle pixel, one colour used to tell which image fills
     * the screen centre.
     */
    private int centre(int drawable) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void bg35DrawsN5AndFramesFollowVisibilityAndOffsets() throws Exception {
        // With ownkiss set to bg35, the screen centre must show n5's centre colour, as checked
        // below.
        setOwnkiss("bg35");
        CubeWallpaperService.CubeEngine engine = startEngine();
        // A cube has 8 corners and 12 edges.
        assertEquals(8, engine.cubePoints.length);
        assertEquals(12, engine.cubeEdges.length);

        engine.onVisibilityChanged(true);
        int n5 = centre(R.drawable.n5);
        // n5 must differ from bg1 at the centre; otherwise the next check could pass with the
        // wrong backdrop.
        assertNotEquals(centre(R.drawable.bg1), n5);
        assertEquals(n5, screen.getPixel(W / 2, H / 2));

        int shown = frames;
        // Advancing the main looper's clock by 260 ms must post exactly 5 more frames, one every
        // 52 ms while visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(52 * 5));
        assertEquals(shown + 5, frames);
        assertFalse(engine.particles.isEmpty());
        // An offset change draws one frame straight away, apart from the timed ones.
        engine.onOffsetsChanged(0.25f, 0f, 0.25f, 0f, 0, 0);
        assertEquals(shown + 6, frames);

        // Once hidden, a full second of looper time posts no frame, so the timed drawing has
        // stopped.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown + 6, frames);
    }

    @Test
    public void savedFilePathInOwnkissBecomesTheBackdrop() throws Exception {
        setOwnkiss("bg35");  // (the default "cube", read as a path, leaves an empty ./cube file under Robolectric)
        CubeWallpaperService.CubeEngine engine = startEngine();

        // A 30x40 solid PNG saved in the app's files; once loaded as the backdrop, its colour must
        // cover the screen centre.
        Bitmap picture = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2060A0);
        File file = new File(context.getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The running engine listens to "cube2settings" and reloads its theme.
        setOwnkiss(file.getAbsolutePath());
        // Waits for the reload started by the preference change, then draws one frame so the new
        // backdrop is on the screen.
        awaitThemeLoads();
        engine.drawFrame();
        assertEquals(0xFF2060A0, screen.getPixel(W / 2, H / 2));
    }

    @Test
    public void downGrabsParticlesWithin80PxAndMoveShowsTheOverlay() throws Exception {
        setOwnkiss("bg35");
        CubeWallpaperService.CubeEngine engine = startEngine();
        // Six frames are drawn so that particles 0 and 1 exist for the test to place.
        for (int i = 0; i < 6; i++) {
            engine.drawFrame();
        }
        Particle near = engine.particles.get(0), far = engine.particles.get(1);
        // Particle positions are top-left corners, so half the image width is subtracted to put
        // each centre; width is used for both axes.
        int half = near.image.getWidth() / 2;
        near.x = 20 - half;  // centre (20, 100): 80 px left of the touch
        near.y = 100 - half;
        far.x = 99 - half;   // centre (99, 181): 81 px below it
        far.y = 181 - half;
        // A down at (100, 100) grabs the particle exactly 80 px away but not the one 81 px away,
        // so the grab radius includes 80.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(near.grabbed);
        assertFalse(far.grabbed);
        engine.drawFrame();
        assertTrue(near.x + half > 40);  // pulled toward the touch (a loose one drifts 2 px at most)

        engine.particles.clear();  // nothing over the overlay's pixel
        // A move to (30, 40) shows the t120 overlay; the checked pixel lies 60 px right of and 80
        // px below the touch.
        engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        engine.drawFrame();
        int overlay = centre(R.drawable.t120);
        // t120's centre must differ from n5's so the check cannot pass on the backdrop alone.
        assertNotEquals(centre(R.drawable.n5), overlay);
        assertEquals(overlay, screen.getPixel(30 + 60, 40 + 80));
        // After the up, the same pixel shows the backdrop again, so the overlay lasts only while
        // the touch is held.
        engine.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 30, 40, 0));
        engine.drawFrame();
        assertEquals(centre(R.drawable.n5), screen.getPixel(30 + 60, 40 + 80));
    }
}
