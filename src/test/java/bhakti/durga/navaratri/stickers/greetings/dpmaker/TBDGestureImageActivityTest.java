/*
 * Robolectric tests that drive TBDGestureImageActivity through its buttons and result callbacks,
 * then check the bitmaps it shows, its layers, its saved files and the Intents it starts. Tests
 * that load a picture write a PNG, put its path in the static photoPath, and register Gallery so
 * that the activity's lookup of the returned Uri yields that path. The small helpers build
 * one-colour bitmaps, fetch the bitmap an ImageView shows and sample its centre pixel, which most
 * assertions compare. The larger helpers take the activity, its DraggableImageView and its
 * listeners as arguments instead of reaching into TBDGestureImageActivity, and each assumes the
 * screen was just built by start.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ktmt.vlcamera.custom.DraggableImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TBDGestureImageActivityTest {
    /**
     * Static because the test never holds the provider instance that Robolectric creates; each
     * test sets it before it delivers the result that makes the activity query.
     */
    static String photoPath;

    /** The gallery: answers the DATA column with the file the test wrote. */
    public static class Gallery extends ContentProvider {
        /**
         * Ignores the Uri, projection and selection: every query gets one row with one DATA column
         * holding photoPath, which is null if no test has set it.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            cursor.addRow(new Object[] { photoPath });
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining operations do nothing; the tests only read from this provider.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out and its click handlers are wired before a test uses them.
     */
    static TBDGestureImageActivity start() {
        return Robolectric.buildActivity(TBDGestureImageActivity.class).setup().get();
    }

    static File writePhoto(Bitmap photo) throws Exception {
        // The file goes in the external storage directory and its path is what the activity reads
        // back through the DATA column.
        File file = File.createTempFile("photo", ".png", Environment.getExternalStorageDirectory());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so each pixel decodes back to exactly the colour the tests compare
            // against.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view shows anything but a BitmapDrawable, and
        // NullPointerException if it shows nothing.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static int centre(Bitmap bitmap) {
        // Integer halves: a 480 x 480 bitmap is sampled at (240, 240), a 3 x 3 at (1, 1).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static String resName(View view) {
        // Robolectric's drawable shadow records the resource id the background was loaded from, so
        // this gives the resource's name, for instance "bd1" after the first frame tile.
        return view.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }

    /** Clicks each sticker tile that shows a picture and checks it adds that picture as a layer. */
    static int clickStickerTiles(Activity activity, DraggableImageView edit) {
        // scrollstk has one child, the strip; each tile in it is a ViewGroup whose first child is
        // the ImageView that gets clicked.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollstk)).getChildAt(0);
        int added = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ImageView tile = (ImageView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
            if (tile.getDrawable() != null) { // st45's tile is blank and its handler adds nothing
                tile.performClick();
                // added is raised before the comparison, so each click must add exactly one layer.
                assertEquals(++added, edit.layers.size());
                // Equal centre pixels are taken as proof that the new, selected layer holds the
                // tile's picture.
                assertEquals(centre(((BitmapDrawable) tile.getDrawable()).getBitmap()),
                        centre(edit.selectedLayer.bitmap));
            }
        }
        return added;
    }

    /** Mirrors a two-pixel selected layer with the screen's flip, then deletes it. */
    static void flipAndDelete(DraggableImageView edit, View.OnClickListener flip, View.OnClickListener delete) {
        // A 2 x 1 red-then-blue bitmap makes a horizontal mirror visible in two pixels: after the
        // flip, (0, 0) must be blue and (1, 0) red.
        edit.selectedLayer.bitmap = solid(2, 1, Color.RED);
        edit.selectedLayer.bitmap.setPixel(1, 0, Color.BLUE);
        int count = edit.layers.size();
        // The listeners are called with a null View, so the handlers must not read their argument.
        flip.onClick(null);
        assertEquals(count, edit.layers.size());
        assertEquals(Color.BLUE, edit.selectedLayer.bitmap.getPixel(0, 0));
        assertEquals(Color.RED, edit.selectedLayer.bitmap.getPixel(1, 0));
        // Captured after the flip, so delete must remove the very layer that was flipped, not
        // another.
        Object flipped = edit.selectedLayer;
        delete.onClick(null);
        assertEquals(count - 1, edit.layers.size());
        assertFalse(edit.layers.contains(flipped));
    }

    /** Text "hindi" from MainActivityT opens the text dialog: 18 fonts, colour, shadow; OK adds a layer. */
    static void textBecomesALayer(Activity activity, View textButton, DraggableImageView edit) {
        textButton.performClick();
        // The text button must start MainActivityT for a result with request code 12; its result
        // carries the text as the "hindi" extra.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivityT.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(12, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("hindi", "Jai Mata Di"));
        // Lets the work posted by the result handler run, so the text dialog is showing when the
        // latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView preview = dialog.findViewById(R.id.textView1);
        assertEquals("Jai Mata Di", preview.getText().toString());
        // Font buttons txt1 to txt18 are found by name; each click must give the preview the
        // typeface loaded from the matching "txtN.ttf".
        for (int n = 1; n <= 18; n++) {
            dialog.findViewById(activity.getResources().getIdentifier("txt" + n, "id", activity.getPackageName()))
                    .performClick();
            ShadowTypeface font = Shadow.extract(preview.getTypeface());
            assertEquals("txt" + n + ".ttf", font.getFontDescription().getFamilyName());
        }
        // button1 sets the text colour and button2 the shadow colour, each through the
        // colour-picker dialog.
        pickColour(dialog, R.id.button1, Color.RED);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        pickColour(dialog, R.id.button2, Color.BLUE);
        assertEquals(Color.BLUE, preview.getShadowColor());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, edit.layers.size());
        // The layer's bitmap must be as wide as the preview view.
        assertEquals(preview.getWidth(), edit.selectedLayer.bitmap.getWidth());
    }

    static void pickColour(Dialog textDialog, int buttonId, int colour) {
        textDialog.findViewById(buttonId).performClick();
        // The picker is the newest dialog, opened by the button click above.
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> swatches = new ArrayList<>();
        // Swatches are found by content description: Color.RED formats to "#FFFF0000". get(0)
        // throws IndexOutOfBoundsException if no swatch has it.
        picker.getWindow().getDecorView().findViewsWithText(swatches, String.format("#%08X", colour),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        // Picking a swatch must also close the picker.
        assertFalse(picker.isShowing());
    }

    /** Save writes the frame's picture under external storage/app name/ and into MediaStore; share sends it. */
    static Bitmap saveAndShare(Activity activity, View.OnClickListener share, String mime) throws Exception {
        activity.findViewById(R.id.button1).performClick();
        // The first MediaStore insert made by the save click gives the file name; the file itself
        // must sit in external storage under the app_name folder.
        String name = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        File saved = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name),
                name);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap picture;
        try (FileInputStream in = new FileInputStream(saved)) {
            // Decoding with options fills outMimeType from the file's bytes, so the format is
            // checked, not just the name.
            picture = BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals(mime, options.outMimeType);
        View frame = activity.findViewById(R.id.iv_gesture1);
        // Width and height are compared as one string, so a failure shows both sizes.
        assertEquals(frame.getWidth() + "x" + frame.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        // Drops Intents queued earlier, so the next one read is the share's.
        shadowOf(activity).clearNextStartedActivities();
        share.onClick(null);
        // Sharing starts a chooser; the send Intent inside it must attach the saved file's Uri as
        // its stream.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(shadowOf(activity).getNextStartedActivity()); // one chooser only
        return picture;
    }

    @Test
    public void stickerTilesAddLayersThatDragFlipAndDelete() {
        TBDGestureImageActivity activity = start();
        DraggableImageView edit = activity.editImageView;
        assertEquals(53, clickStickerTiles(activity, edit)); // st1..st50 but st45, stck1..stck4
        // The last tile clicked left the last added layer selected; its position is the start of
        // the drag.
        float x = edit.selectedLayer.x, y = edit.selectedLayer.y;
        drag(edit, x + 5, y + 5);
        assertEquals(x, edit.selectedLayer.x, 0.01); // the view starts disabled
        // Dragging only moves the layer after setwall has run.
        activity.setwall(null);
        drag(edit, x + 5, y + 5);
        // The move event lands 30 right and 20 down from the press, so the layer moves by the same
        // amount.
        assertEquals(x + 30, edit.selectedLayer.x, 0.01);
        assertEquals(y + 20, edit.selectedLayer.y, 0.01);
        flipAndDelete(edit, activity::flip, activity::delete);
    }

    private static void drag(View view, float x, float y) {
        // The press lands 5 pixels inside the layer's corner; event times 0, 1 and 2 keep down,
        // move and up in order.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x + 30, y + 20, 0));
    }

    @Test
    public void effectsChangeThePickedPhoto() throws Exception {
        // Registers Gallery under "test.gallery", so the content Uri below resolves to it.
        Robolectric.buildContentProvider(Gallery.class).create("test.gallery");
        Intent picked = new Intent().setData(Uri.parse("content://test.gallery/1"));
        TBDGestureImageActivity activity = start();
        int photo = Color.rgb(100, 150, 200);
        photoPath = writePhoto(solid(480, 480, photo)).getPath();
        activity.gallery(null);
        IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // Joins the action and request code so that one assertion checks both, for instance
        // "android.intent.action.PICK 1".
        assertEquals(Intent.ACTION_PICK + " 1", gallery.intent.getAction() + " " + gallery.requestCode);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // The centre colour each effect gives the one-colour photo (100, 150, 200).
        String expected = "normals 6496c8 blurs 6496c8 effect_boost_1 8c96c8 effect_boost_2 64c3c8"
                + " effect_boost_3 6496ff effect_brightness b4e6ff effect_color_red 640000 effect_color_green 009600"
                + " effect_color_blue 0000c8 effect_color_depth_64 4080c0 effect_color_depth_32 6080c0"
                + " effect_contrast 30c0ff effect_emboss 7f7f7f effect_engrave 5f5f5f effect_gaussian_blue 6496c8"
                + " effect_gamma 98bedf effect_grayscale 8c8c8c effect_hue ecf6ec effect_invert 9b6937"
                + " effect_mean_remove 6496c8 effect_saturation 0064c8 effect_sepia 9b928d effect_sepia_blue 9894a1 effect_smooth 6597c9"
                + " effect_sheding_cyan 0096c8 effect_sheding_yellow 649600 effect_sheding_green 009600"
                + " effect_tint cc66a9";
        // The string alternates a view id name with the six hex digits of the colour that effect
        // must leave at the centre.
        String[] pairs = expected.split(" ");
        for (int i = 0; i < pairs.length; i += 2) {
            activity.findViewById(activity.getResources().getIdentifier(pairs[i], "id", activity.getPackageName()))
                    .performClick();
            // toHexString of an opaque colour gives eight lowercase digits, so rgb(100, 150, 200)
            // reads "ff6496c8". The id name is the failure message. Each effect starts from the
            // picked photo, not from the last result: effect_color_red gives 640000, which is the
            // photo's red, not the brightened b4e6ff's.
            assertEquals(pairs[i], "ff" + pairs[i + 1], Integer.toHexString(centre(shown(activity.gestureImage))));
        }
        activity.findViewById(R.id.effect_reflaction).performClick();
        // 360 is one and a half times the 240-pixel height the shown photo has, as the pixel read
        // below confirms.
        assertEquals(360, shown(activity.gestureImage).getHeight());
        activity.findViewById(R.id.effect_round_corner).performClick();
        // The rounded corner must be fully transparent while the centre keeps the photo's colour.
        assertEquals(0, shown(activity.gestureImage).getPixel(0, 0));
        assertEquals(photo, centre(shown(activity.gestureImage)));
        activity.findViewById(R.id.effect_watermark).performClick(); // text from (200, 200) up and right
        Bitmap marked = shown(activity.gestureImage);
        int changed = 0;
        // Counts pixels in the 40 x 20 box from (200, 180) to (239, 199) that differ from the
        // photo; the point (100, 100) lies outside the mark and must stay unchanged.
        for (int x = 200; x < 240; x++) {
            for (int y = 180; y < 200; y++) {
                changed += marked.getPixel(x, y) != photo ? 1 : 0;
            }
        }
        assertTrue(changed > 0);
        assertEquals(photo, marked.getPixel(100, 100));
        activity.findViewById(R.id.effect_flea).performClick(); // ORs in noise
        // OR can only set bits, so ANDing the result with the photo gives the photo back.
        assertEquals(photo, centre(shown(activity.gestureImage)) & photo);
        activity.findViewById(R.id.effect_black).performClick(); // turns pixels black at random
        // The shown photo is 240 x 240 here; a smaller bitmap would make getPixels throw.
        int[] pixels = new int[240 * 240];
        shown(activity.gestureImage).getPixels(pixels, 0, 240, 0, 0, 240, 240);
        int black = 0;
        for (int pixel : pixels) {
            assertTrue(pixel == photo || pixel == Color.BLACK);
            black += pixel == Color.BLACK ? 1 : 0;
        }
        // Some but not all pixels must turn black; the choice is random, so this only bounds the
        // count.
        assertTrue(black > 0 && black < pixels.length);

        activity.back(null); // mode 0: the blurred photo and the overlay composited through BitmapOverlay.overlay
        activity.findViewById(R.id.blurs).performClick();
        Bitmap composite = shown((ImageView) activity.findViewById(R.id.imageView333));
        assertEquals(activity.gestureFrame.getWidth(), composite.getWidth());
        // Blurring a one-colour photo keeps its colour, so the composite's centre still matches
        // the photo.
        assertEquals(photo, centre(composite));
    }

    @Test
    public void cameraPhotoIsShown() throws Exception {
        TBDGestureImageActivity activity = start();
        // The camera request must carry an output Uri; the result Intent below is null, so the
        // activity has to read the picture through that Uri.
        activity.cam(null);
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photoPath = writePhoto(solid(40, 20, Color.RED)).getPath(); // the media entry's file, written by the camera
        // Gallery is registered under the output Uri's authority, so looking up that Uri returns
        // photoPath.
        Robolectric.buildContentProvider(Gallery.class).create(output.getAuthority());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(20, shown(activity.gestureImage).getWidth()); // decoded at half size
        assertEquals(Color.RED, centre(shown(activity.gestureImage)));
    }

    @Test
    public void frameTilesSetTheFrameBehindThePhoto() {
        TBDGestureImageActivity activity = start();
        // The scroll view's one child holds the 16 frame tiles.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bgsScrollView)).getChildAt(0);
        assertEquals(16, tiles.getChildCount());
        for (int i = 1; i <= 16; i++) {
            ((ViewGroup) tiles.getChildAt(i - 1)).getChildAt(0).performClick(); // bgsN
            // Tiles 1 to 6 set the backgrounds bd1 to bd6, and tiles 7 to 16 set n7 to n16.
            assertEquals((i <= 6 ? "bd" : "n") + i, resName(activity.gestureImage));
        }
        activity.setBackgroundStyle(17); // unknown: the frame stays
        assertEquals("n16", resName(activity.gestureImage));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // records the font file a Typeface came from
    public void textFromMainActivityTBecomesALayer() {
        TBDGestureImageActivity activity = start();
        textBecomesALayer(activity, activity.facebookButton, activity.editImageView);
    }

    @Test
    public void saveWritesTheFrameAsJpegAndShareAttachesIt() throws Exception {
        TBDGestureImageActivity activity = start();
        int frame = centre(saveAndShare(activity, activity::shares, "image/jpeg"));
        int bd4 = 0xFF699EEA; // the starting frame fills the middle
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 pick the blue, green and red bytes, so red is compared as 0x69;
            // JPEG is lossy, so each may be off by 3, and alpha is not compared.
            assertEquals(bd4 >> shift & 0xFF, frame >> shift & 0xFF, 3);
        }
    }

    @Test
    public void addPhotoAndMoreOpenCropAndItsResultBecomesALayer() throws Exception {
        TBDGestureImageActivity activity = start();
        activity.moreme(null);
        IntentForResult more = shadowOf(activity).getNextStartedActivityForResult();
        activity.addphotos(null);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Both buttons must open CropActivity with request code 6.
        for (IntentForResult started : new IntentForResult[] { more, request }) {
            assertEquals(CropActivity.class.getName() + " 6",
                    started.intent.getComponent().getClassName() + " " + started.requestCode);
        }
        Bitmap photo = solid(60, 40, Color.GREEN); // its centre square, x 10..49, is red | blue
        for (int x = 10; x < 50; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, x < 30 ? Color.RED : Color.BLUE);
            }
        }
        // The crop screen is built from the Intent the editor sent, as a device would start it.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The crop screen opens the gallery itself on creation; the picked photo comes back as a
        // file Uri.
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(writePhoto(photo))));
        assertEquals(crop.picked, shown(crop.imageView));
        crop.crop(null);
        assertTrue(crop.isFinishing());
        // The crop screen's own result code and Intent are handed to the editor, as a device would
        // return them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(),
                shadowOf(crop).getResultIntent());
        assertEquals(1, activity.editImageView.layers.size());
        Bitmap square = activity.editImageView.selectedLayer.bitmap;
        // The crop takes the centred square: the short side is 40, so columns 10 to 49 are kept,
        // 20 red then 20 blue, which makes (0, 0) red and (39, 39) blue.
        assertEquals(40 + "x" + 40, square.getWidth() + "x" + square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 0));
        assertEquals(Color.BLUE, square.getPixel(39, 39));

        crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        crop.onBackPressed(); // cancelled: the earlier crop is not added again
        // A cancelled crop returns no Intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), null);
        assertEquals(1, activity.editImageView.layers.size());
    }

    @Test
    public void blurOfRadiusZeroCopiesAndOtherwiseAveragesTheNeighbours() {
        Bitmap src = solid(3, 3, Color.rgb(8, 16, 24));
        src.setPixel(1, 1, Color.WHITE);
        // A half-transparent corner pixel checks that a radius-0 copy keeps alpha as well as
        // colour.
        src.setPixel(0, 0, 0x80FF0000);
        int[] before = new int[9], after = new int[9];
        src.getPixels(before, 0, 3, 0, 0, 3, 3);
        TBDGestureImageActivity tbd = new TBDGestureImageActivity();
        AppFrbgSimpleActivity frbg = new AppFrbgSimpleActivity();
        // Both blur implementations get the same input and the same checks.
        for (Bitmap copy : new Bitmap[] { tbd.blur(src, 0), frbg.blurBitmap(src, 0) }) {
            assertTrue(copy != src);
            copy.getPixels(after, 0, 3, 0, 0, 3, 3);
            assertArrayEquals(before, after);
        }
        src.setPixel(0, 0, Color.rgb(8, 16, 24)); // the centre itself is not counted
        // All eight neighbours are rgb(8, 16, 24); if the white centre were averaged in, red would
        // become (8 x 8 + 255) / 9 = 35.
        assertEquals(Color.rgb(8, 16, 24), tbd.blur(src, 1).getPixel(1, 1));
        assertEquals(Color.rgb(8, 16, 24), frbg.blurBitmap(src, 1).getPixel(1, 1));
    }
}
