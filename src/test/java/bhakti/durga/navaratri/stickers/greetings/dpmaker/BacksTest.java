/*
 * Checks the Backs screen. right steps a background index through drawables n1 to n20 and wraps
 * around. setwall stores the choice in cube2settings and asks the system to preview the cube live
 * wallpaper. top3 and send share the background, and left opens the store page. JUnit builds a new
 * instance for each test, so each one starts at n1.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.cube.CubeWallpaperService;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BacksTest {
    private final Backs backs = Robolectric.buildActivity(Backs.class).setup().get();

    /**
     * Reads which drawable resource the layout's background was created from, through
     * Robolectric's drawable shadow.
     */
    private int shownBackground() {
        return shadowOf(backs.backgroundLayout.getBackground()).getCreatedFromResId();
    }

    /**
     * Each right(null) call moves one background forward.
     */
    private void steps(int count) {
        for (int i = 0; i < count; i++) {
            backs.right(null);
        }
    }

    @Test
    public void rightStepsThroughN1ToN20AndWraps() {
        assertEquals(R.drawable.n1, shownBackground());
        // Four steps from n1 reach n5; 19 in all reach n20 at index 19, and one more wraps to
        // index 0 and n1.
        steps(4);
        assertEquals(R.drawable.n5, shownBackground());
        steps(15);
        assertEquals(19, backs.backgroundIndex);
        assertEquals(R.drawable.n20, shownBackground());
        steps(1);
        assertEquals(0, backs.backgroundIndex);
        assertEquals(R.drawable.n1, shownBackground());
    }

    @Test
    public void setwallStoresTheChoiceForTheWallpaperAndOpensItsPreview() throws Exception {
        steps(4);
        // At index 4 (n5), setwall must write ownkiss "bg35" and paper_background "4" into
        // cube2settings, the file the wallpaper engine reads, and nothing into the default
        // preferences.
        backs.setwall(null);

        SharedPreferences settings = backs.getSharedPreferences("cube2settings", 0);
        assertEquals("bg35", settings.getString("ownkiss", null));
        assertEquals("4", settings.getString("paper_background", null));
        assertNull(PreferenceManager.getDefaultSharedPreferences(backs).getString("ownkiss", null));

        ShadowActivity.IntentForResult started = shadowOf(backs).getNextStartedActivityForResult();
        // The preview is started for a result with request code 0, naming the cube service in the
        // live-wallpaper extra.
        assertEquals(0, started.requestCode);
        ComponentName wallpaper = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(backs, CubeWallpaperService.class), wallpaper);

        // The component is a live wallpaper the system can bind and describe.
        PackageManager pm = backs.getPackageManager();
        // Resolving the wallpaper service intent for that component checks the manifest: exactly
        // one match, guarded by BIND_WALLPAPER, with metadata that WallpaperInfo can turn into a
        // description.
        List<ResolveInfo> found = pm.queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(wallpaper), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
        WallpaperInfo info = new WallpaperInfo(backs, found.get(0));
        assertEquals(wallpaper, info.getComponent());
        assertNotNull(info.loadDescription(pm));
    }

    @Test
    public void top3SharesTheRawBackgroundAsImagePng() throws Exception {
        // One step selects n2; top3 must copy its raw bytes unchanged to image.png in external
        // storage and share that file's URI inside a chooser.
        steps(1);
        backs.top3(null);

        File shared = new File(Environment.getExternalStorageDirectory(), "image.png");
        try (InputStream raw = backs.getResources().openRawResource(R.drawable.n2)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(shared.toPath()));
        }
        Intent chooser = shadowOf(backs).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendSharesThroughMediaStoreAndLeftOpensTheStorePage() {
        // send shares through a content URI rather than a file URI.
        backs.send(null);
        Intent send = shadowOf(backs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());

        // left opens this package's store listing through a market URI.
        backs.left(null);
        Intent store = shadowOf(backs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + backs.getPackageName()), store.getData());
    }
}
