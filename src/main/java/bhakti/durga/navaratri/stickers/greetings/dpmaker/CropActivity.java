/*
 * Activity that opens the system image picker, shows the chosen image, and on crop writes its
 * centred square to crop.png. The picked bitmap is kept in a field between onActivityResult and
 * crop. The saved path is the only thing handed back, through preferences. RESULT_OK or
 * RESULT_CANCELED tells the caller whether to read it.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Lets the user pick an image and crops its largest centred square. The crop is saved as a PNG
 * in the files dir, its path goes to prefs "Score" key "cpath", and the result is RESULT_OK; back
 * returns RESULT_CANCELED.
 */
public class CropActivity extends Activity {
    public static final int PICK_REQUEST = 1;
    public ImageView imageView;
    public Bitmap picked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        imageView = (ImageView) findViewById(R.id.crop_image);
        // Opens the picker only on a fresh start; after recreation savedInstanceState is non-null,
        // so the picker is not launched a second time.
        if (savedInstanceState == null) {
            pick(null);
        }
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; onCreate passes null.
     */
    public void pick(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the earlier image in place; a decode that
        // returns null sets picked to null, which crop then rejects.
        if (requestCode == PICK_REQUEST && resultCode == RESULT_OK && data != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                picked = BitmapFactory.decodeStream(in);
                in.close();
                imageView.setImageBitmap(picked);
            } catch (Exception e) {
                Toast.makeText(this, "Cannot open this image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void crop(View view) {
        if (picked == null) {
            Toast.makeText(this, "Pick an image first", Toast.LENGTH_SHORT).show();
            return;
        }
        int side = Math.min(picked.getWidth(), picked.getHeight());
        // For 400x300, side is 300 and the offsets are (50, 0); an odd leftover rounds down, so
        // the square sits one pixel left of or above centre.
        Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
        File file = new File(getFilesDir(), "crop.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Cannot save the crop", Toast.LENGTH_SHORT).show();
            return;
        }
        // commit writes synchronously, so the path is stored before the activity finishes.
        getSharedPreferences("Score", MODE_PRIVATE).edit().putString("cpath", file.getAbsolutePath()).commit();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
