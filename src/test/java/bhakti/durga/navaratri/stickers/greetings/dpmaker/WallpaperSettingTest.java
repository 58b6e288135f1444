/*
 * Checks that each of the two editor screens, after saving, points the cube wallpaper at that
 * saved file. saveThenSet empties the app_name folder, clicks save, expects exactly one decodable
 * image there, then runs the screen's set(View). That call must store the file's path under
 * "ownkiss" in the "cube2settings" preferences and start, for a result, an Intent naming
 * CubeWallpaperService as the live wallpaper.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import app.wallpaper.cube.CubeWallpaperService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperSettingTest {
    /** Saves with the editor's save button, then set(View): "ownkiss" must name the saved picture. */
    private void saveThenSet(Activity editor, Runnable set) {
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        // listFiles gives null while the folder does not yet exist, which the loop guard allows
        // for.
        File[] earlier = folder.listFiles();
        for (int i = 0; earlier != null && i < earlier.length; i++) {
            earlier[i].delete();
        }
        // Earlier files are deleted first, so the one file found after this click is the one it
        // saved.
        editor.findViewById(R.id.button1).performClick();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // A null decode would mean the saved file is not a readable image.
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        set.run();
        assertEquals(saved[0].getPath(),
                editor.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        // (set() changes the launched Intent's action afterwards; a device has parcelled it by then.)
        assertEquals(new ComponentName(editor, CubeWallpaperService.class),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void eachEditorsSetPointsTheWallpaperAtTheSavedPicture() {
        TBDGestureImageActivity tbd = Robolectric.buildActivity(TBDGestureImageActivity.class).setup().get();
        // The cast picks set(View) for the null argument.
        saveThenSet(tbd, () -> tbd.set((View) null));
        AppFrbgSimpleActivity frbg = Robolectric.buildActivity(AppFrbgSimpleActivity.class,
                new Intent().putExtra("banner", 1)).setup().get();
        saveThenSet(frbg, () -> frbg.set((View) null));
    }
}
