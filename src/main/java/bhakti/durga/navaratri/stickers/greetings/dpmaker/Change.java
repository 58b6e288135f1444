/*
 * Activity that shows the last captured photo full screen in landscape, with an optional
 * background frame. The photo is read from PlayPhoto1.jpg in external storage when it is mounted,
 * otherwise from the app's files dir. The frame is chosen by the string stored under "cam" in the
 * "cam" preferences and is rotated 270 degrees before display.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Result of MyCuteTeddyCamera: the saved PlayPhoto1.jpg with the background chosen in SelectPhoto
 * over it, landscape and rotated by 270 as the camera screen showed them.
 */
public class Change extends Activity {
    /**
     * Index i - 1 holds bgi, so the stored value "1" selects bg1; a new background needs an entry
     * here and its one-based number stored in preferences.
     */
    public static final int[] BACKGROUNDS = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
            R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.change);
        // The same place MyCuteTeddyCamera.onPictureTaken writes to.
        String dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory().toString()
                : getFilesDir().getAbsolutePath();
        ((ImageView) findViewById(R.id.change_photo))
                .setImageBitmap(BitmapFactory.decodeFile(dir + "/PlayPhoto1.jpg"));
        // "1" to "12" select bg1 to bg12; any other value leaves the photo bare.
        String cam = getSharedPreferences("cam", MODE_PRIVATE).getString("cam", "");
        for (int i = 1; i <= BACKGROUNDS.length; i++) {
            if (cam.equals(String.valueOf(i))) {
                Matrix mat = new Matrix();
                // Rotating by 270 swaps the bitmap's sides, so an 800x480 background comes out
                // 480x800; the final true filters the resampling.
                mat.postRotate(270);
                Bitmap bm = BitmapFactory.decodeResource(getResources(), BACKGROUNDS[i - 1]);
                ((ImageView) findViewById(R.id.change_frame)).setImageBitmap(
                        Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mat, true));
            }
        }
    }
}
