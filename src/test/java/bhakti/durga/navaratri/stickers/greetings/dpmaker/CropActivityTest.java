/*
 * Checks CropActivity before any photo is chosen: it starts a pick for a result, and a cancelled
 * pick leaves it open with nothing saved.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A crop that is picked and returned: TBDGestureImageActivityTest.addPhotoAndMore... */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void cropWaitsForAPickAndBackCancels() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        // A cancelled pick leaves nothing to crop, so crop(null) must neither finish nor write
        // cpath to the Score preferences.
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        crop.crop(null);
        assertFalse(crop.isFinishing());
        assertNull(crop.getSharedPreferences("Score", 0).getString("cpath", null));
        // Back then finishes the activity with RESULT_CANCELED.
        crop.onBackPressed();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
