/*
 * Drives AppFrbgSimpleActivity through the checks shared with TBDGestureImageActivityTest: the
 * banner extra picks the background, sticker tiles add layers that flip and delete, text becomes a
 * layer, save and share write a PNG, and adding a photo goes through CropActivity. start()
 * launches the screen with banner 7, and every test here depends on that banner.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static bhakti.durga.navaratri.stickers.greetings.dpmaker.TBDGestureImageActivityTest.centre;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The same jobs as TBDGestureImageActivityTest's, through this screen's own handlers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFrbgSimpleActivityTest {

    static AppFrbgSimpleActivity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("banner", 7);
        return Robolectric.buildActivity(AppFrbgSimpleActivity.class, intent).setup().get();
    }

    @Test
    public void bannerIsTheBackgroundAndStickerTilesAddLayersThatFlipAndDelete() {
        AppFrbgSimpleActivity activity = start();
        assertEquals("sb7", TBDGestureImageActivityTest.resName(activity.backgroundView));
        // st1..st50 but st45, stck1..stck6
        assertEquals(55, TBDGestureImageActivityTest.clickStickerTiles(activity, activity.editView));
        // flip and delete are passed as method references so the shared check calls this screen's
        // own handlers.
        TBDGestureImageActivityTest.flipAndDelete(activity.editView, activity::flip, activity::delete);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // records the font file a Typeface came from
    public void textFromMainActivityTBecomesALayer() {
        AppFrbgSimpleActivity activity = start();
        TBDGestureImageActivityTest.textBecomesALayer(activity, activity.facebookButton, activity.editView);
    }

    @Test
    public void saveWritesTheGreetingAsPngAndShareAttachesIt() throws Exception {
        AppFrbgSimpleActivity activity = start();
        // start() adds no layers, so the saved PNG's centre must be sb7's background colour,
        // 0xFF69E4EA.
        int sb7 = 0xFF69E4EA;
        assertEquals(sb7, centre(TBDGestureImageActivityTest.saveAndShare(activity, activity::shares,
                "image/png")));
    }

    @Test
    public void addPhotoOpensCropAndItsResultBecomesALayer() throws Exception {
        AppFrbgSimpleActivity activity = start();
        activity.addphotos(null);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The target class and request code 6 are checked in one string, so a failure shows both.
        assertEquals(CropActivity.class.getName() + " 6",
                request.intent.getComponent().getClassName() + " " + request.requestCode);
        File crop = TBDGestureImageActivityTest.writePhoto(TBDGestureImageActivityTest.solid(30, 30, Color.MAGENTA));
        // CropActivity leaves its file in prefs "Score"
        activity.getSharedPreferences("Score", 0).edit().putString("cpath", crop.getPath()).commit();
        // Delivering RESULT_OK must make the activity read cpath and add the cropped picture as
        // its only layer, which is also the selected one.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, activity.editView.layers.size());
        assertEquals(Color.MAGENTA, centre(activity.editView.selectedLayer.bitmap));
    }
}
