/*
 * Drives the app's screens one after another in a single Robolectric test. start begins with the
 * launcher Intent and, for each screen, turns the Intent's component into an Activity class,
 * builds and shows it, and hands it to write, which renders its window to a PNG. One intent
 * variable carries the loop: each pass replaces it with whatever the current screen started while
 * the main looper's clock was advanced. So each screen must be set up, idled and written before
 * the clock moves on.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host (README: "Start the app"). It runs the manifest's launcher under
 * Robolectric, lets the splash's 4 s pass, follows each screen of the app that is opened next,
 * prints each activity's class name and writes a PNG of each screen to target/screens/. It is not
 * part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop stops at null, at an Intent with no component (an implicit one), or after five
        // screens, so a screen that keeps starting another cannot loop forever.
        for (int screen = 1; intent != null && intent.getComponent() != null && screen <= 5; screen++) {
            // Class.forName throws if the named class is not on the test classpath, and asSubclass
            // throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the work the screen posted while it was created, so the picture shows its
            // settled state.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + screen + ": " + type.getName());
            write(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            // Advancing the clock fires delayed posts; a screen that opens the next one from a
            // timer does so here, and getNextStartedActivity then returns that Intent, or null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void write(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs at the display size, then a layout at the origin, give every view a size
        // before draw, so the PNG is as large as the display.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and Android ignores the quality argument for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file);
    }
}
