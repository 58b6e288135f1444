/*
 * Tests the home screen activity: its buttons and store links, the storage permission check, the
 * shake toggle kept in shared preferences, the exit dialog raised by the back key, and the
 * interstitial ad listener that opens a pending screen once an ad closes. setUp grants the storage
 * permission before building the activity, so by default each button starts its screen at once.
 * Several tests set or read package-visible fields (dialogState, pendingAdTarget, interstitialAd,
 * gestureImageButton) to reach state the user can't see. Started intents are taken one at a time
 * from the shadow activity's queue.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Granted before setup so the built activity and the frame camera path see the permission
        // held; the permission test revokes it afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Finds the view of the layout that shows this text, as a user would. */
    private static View withText(View view, String text) {
        // Depth-first search that returns the first TextView, Buttons included, whose text equals
        // the label, or null if none matches; a null result makes the caller throw rather than
        // fail an assertion.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String clickAndGetStarted(String label) {
        assertTrue(label, withText(main.getWindow().getDecorView(), label).performClick());
        Intent started = shadowOf(main).getNextStartedActivity();
        // Explicit intents are identified by their target class, and implicit ones such as the
        // chooser by their action.
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    @Test
    public void eachButtonOpensTheScreenItNames() {
        String[][] buttons = {
                {"Photo Editor", TBDGestureImageActivity.class.getName()},
                {"Backgrounds", Backs.class.getName()},
                {"Teddy Camera", SelectPhoto.class.getName()},
                {"Frame Camera", CameraActivity.class.getName()},
                {"Greeting Stickers", AppFrbgSimpleActivity.class.getName()},
                {"Greeting Banners", AppsGallerySocial.class.getName()},
                {"More Banners", AppsGallerySocial.class.getName()},
                {"Gallery", MainActivityHz.class.getName()},
                {"Write Message", MainActivityT.class.getName()},
                {"Puja Tips", Beautytipslist.class.getName()},
                {"Set Wallpaper", TBDGestureImageActivity.class.getName()},
                {"Share App", Intent.ACTION_CHOOSER},
        };
        for (String[] button : buttons) {
            // The button label is the assertion message, so a failure names the button.
            assertEquals(button[0], button[1], clickAndGetStarted(button[0]));
        }
        String[][] storePages = {
                {"Rate App", main.getPackageName()},
                {"Store Page", main.getPackageName()},
                {"Photo Frames", "devapps.ramzan.ramadanphotoframes"},
        };
        for (String[] page : storePages) {
            withText(main.getWindow().getDecorView(), page[0]).performClick();
            // Store buttons start a view intent whose data is a store details link built from a
            // package id; the first two use the app's own package.
            assertEquals(page[0], "market://details?id=" + page[1], shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void frameCameraAsksForStoragePermissionFirst() {
        // Revoked after setUp, so creation finds the permission missing and has to request it with
        // code 112 instead of starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.creation(null);
        assertEquals(112, shadowOf(main).getLastRequestedPermission().requestCode);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Accepts either no intent or an implicit one with no component; an explicit intent would
        // mean the camera opened without the permission.
        assertTrue(started == null || started.getComponent() == null);
    }

    @Test
    public void bannerTapOpensTheEditorWithThatBanner() {
        AppsGallerySocial gallery = Robolectric.buildActivity(AppsGallerySocial.class).setup().get();
        GridView grid = gallery.findViewById(R.id.bannerGrid);
        assertEquals(35, grid.getAdapter().getCount());
        // Position 6 is clicked with id 7, and the editor receives 7 as the banner extra, so the
        // grid passes on the item id, not the position.
        grid.performItemClick(null, 6, 7);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(AppFrbgSimpleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("banner", 0));
    }

    @Test
    public void shakeToggleKeepsValueAndLabelInStep() {
        Button shake = main.findViewById(R.id.moresha);
        // The stored value "shake" goes with the label "Disable Shake: Off" and "bg31" with
        // "Enable Shake: On"; each click flips both together.
        assertEquals("shake", main.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
        assertEquals("Disable Shake: Off", shake.getText().toString());

        shake.performClick();
        assertEquals("bg31", main.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
        assertEquals("Enable Shake: On", shake.getText().toString());
        // onResume reads the stored value back and must keep the label as it is rather than flip
        // it.
        main.onResume();
        assertEquals("Enable Shake: On", shake.getText().toString());

        shake.performClick();
        assertEquals("shake", main.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
        assertEquals("Disable Shake: Off", shake.getText().toString());
    }

    @Test
    public void backKeyShowsTheExitDialog() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the exit dialog is up, dialogState is 11; Cancel puts it back to 0 without
        // finishing.
        assertEquals(11, main.dialogState);

        // No link was read, so each tile opens its fixed package, and the dialog closes.
        dialog.findViewById(R.id.lefle12).performClick();
        assertEquals("market://details?id=devapps.mycomputerthemefilemanager", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, main.dialogState);
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit).performClick();
        // Only the Exit tile finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogRateOpensThisAppsStorePage() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closedAdOpensTheScreenOfItsTarget() {
        Object[][] targets = {
                {22, Beautytipslist.class}, {1, Backs.class}, {2, AppsGallerySocial.class},
                {3, TBDGestureImageActivity.class}, {4, MainActivityT.class}, {5, AppsGallerySocial.class},
                {7, CameraActivity.class}, {15, AppFrbgSimpleActivity.class},
        };
        for (Object[] target : targets) {
            // Each target number selects one screen, which the listener starts when the ad closes;
            // target 0, checked after the loop, starts nothing.
            main.pendingAdTarget = (Integer) target[0];
            main.interstitialAd.getAdListener().onAdClosed();
            assertEquals(((Class<?>) target[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.pendingAdTarget = 0;
        main.interstitialAd.getAdListener().onAdClosed();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitDialogClosedWithBackLetsAdsShowAgain() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Dismissing with back, then idling, lets the dialog's dismiss handling put dialogState
        // back to 0.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.dialogState);
    }

    @Test
    public void photoEditorButtonWithLoadedAdOpensTheEditorOnceTheAdCloses() {
        // A subclass that reports the ad as loaded makes the button show the ad instead of
        // starting the editor; reusing the activity's listener keeps the pending-target handling.
        InterstitialAd loaded = new InterstitialAd(main) { @Override public boolean isLoaded() { return true; } };
        loaded.setAdListener(main.interstitialAd.getAdListener());
        main.interstitialAd = loaded;
        main.gestureImageButton.performClick();
        // Nothing starts while the ad is up; the editor opens only when it closes.
        assertNull(shadowOf(main).getNextStartedActivity());
        loaded.getAdListener().onAdClosed();
        assertEquals(TBDGestureImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterAdCloseDoesNotReopenTheLastTarget() {
        main.pendingAdTarget = 1;
        main.interstitialAd.getAdListener().onAdClosed();
        assertEquals(Backs.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The target is cleared after use, so a second close starts nothing.
        main.interstitialAd.getAdListener().onAdClosed();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptyPermissionResultIsIgnored() {
        // An empty result for request code 112 must leave the activity open.
        main.onRequestPermissionsResult(112, new String[0], new int[0]);
        assertFalse(main.isFinishing());
    }
}
