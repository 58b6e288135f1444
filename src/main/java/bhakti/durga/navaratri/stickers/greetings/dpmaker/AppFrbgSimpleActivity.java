/*
 * Runs a full-screen editor where the user stacks stickers, cropped photos and styled text as
 * layers on a DraggableImageView over a background picked from the "banner" extra, then saves,
 * shares or sets the result as a live wallpaper. onCreate builds the screen, adds a banner ad and
 * wires the save button (button1) and facebookButton. The sticker methods and the two activity
 * results (6 from CropActivity, 12 from MainActivityT) each turn an image into a BitmapLayer. Text
 * returned from MainActivityT is styled in showTextDialog with asset fonts and colours from
 * ColorPickerDialog via onColorChanged, then rasterised into a layer. Saving writes the gesture
 * frame as a PNG and records its name in fileName, and set() and shares() reuse that name, so they
 * act on the most recently saved image.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.wallpaper.cube.AdEventListener;
import app.wallpaper.cube.live.shared.ui.ColorPickerDialog;
import app.wallpaper.cube.CubeWallpaperService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import editor.frame.core.background.helper.BackgroundHelper;
import editor.frame.core.base.BaseActivity;
import editor.frame.core.layer.BitmapLayer;
import editor.sticker.util.render.ExceptionTextBuilder;

import java.io.File;
import java.io.FileOutputStream;

public class AppFrbgSimpleActivity extends BaseActivity implements View.OnClickListener, ColorPickerDialog.OnColorChangedListener {
    /**
     * Static, so the last confirmed dialog text outlives this activity instance. Only the dialog's
     * OK handler writes it, copying whatever the hidden EditText holds at that moment.
     */
    public static String enteredText;
    /**
     * Last colour delivered to onColorChanged. It is static and shared by every instance, and it
     * lands on either the text colour or the shadow colour depending on colorTarget at the time of
     * the callback.
     */
    public static int selectedColor;
    /**
     * Font last tapped in the text dialog. Being static, it stays set across dialogs and instances
     * until another font label is tapped.
     */
    public static Typeface selectedTypeface;
    /**
     * Layer canvas. Stickers, cropped photos, flipped copies and rendered text are all added to it
     * as BitmapLayers. onCreate starts it disabled, and several handlers switch setEnabled on or
     * off before they change the panels.
     */
    public DraggableImageView editView;
    public BackgroundHelper backgroundHelper;
    /**
     * Panel found under R.id.scroll. Every handler in this class sets it INVISIBLE.
     */
    public HorizontalScrollView scrollView;
    /**
     * Sticker strip. onCreate and setwall show it, and each sticker method hides it again right
     * after adding its layer.
     */
    public HorizontalScrollView stickerScroll;
    /**
     * Text bar. The button1 handler and set() show it, while the other panel toggles hide it.
     */
    public LinearLayout textLayout;
    public AdView adView;
    /**
     * Name of the last PNG written by the button1 handler, such as "1234567890123.png". It stays
     * null until the first save, so the paths that set() and shares() build before then end in
     * "null".
     */
    public String fileName;
    public Button facebookButton;
    /**
     * Frame whose drawing cache becomes the saved image. The save handler looks it up again before
     * capturing it.
     */
    public FrameLayout gestureLayout;
    public ImageView backgroundView;
    /**
     * Preview label of the text dialog that opened most recently. showTextDialog reassigns it on
     * every call, and the font handlers, the colour callback and the OK handler all act on this
     * field.
     */
    public TextView previewText;
    public int textRequestState;
    /**
     * Chooses where the next onColorChanged goes: 0 sets the text colour, 1 sets the shadow
     * colour. Each of the two dialog buttons sets it just before its picker opens.
     */
    public int colorTarget = 0;
    /**
     * Folder under the external storage root. onCreate replaces it with the app_name string, so
     * this default only applies before onCreate runs.
     */
    public String folderName = "demostudio";
    /**
     * The activity itself, held so showTextDialog can build its Dialog with it.
     */
    public final Context context;
    /**
     * Text placed in the preview when the dialog opens. It stays "Hindi" until a request-12 result
     * replaces it with the "hindi" extra.
     */
    public String dialogText;

    static {
        (new String[1])[0] = "publish_stream";
    }

    /**
     * Runs before any lifecycle callback. It fixes context to this instance and sets the default
     * preview text.
     */
    public AppFrbgSimpleActivity() {
        new Matrix();
        new Matrix();
        new PointF();
        new PointF();
        context = this;
        dialogText = "Hindi";
    }

    /**
     * Empty body, so any bitmap passed here is ignored.
     */
    public void setBitmap(Bitmap bitmap) {
    }

    /**
     * Handles two request codes: 12 from the text screen opened by facebookButton and 6 from
     * CropActivity opened by addphotos. Any other code falls through untouched, including 0 from
     * set(), and so does any result that is not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 12 is the text screen started by facebookButton. Its
        // result must carry extras with a "hindi" string, which becomes the preview text before
        // the text dialog opens.
        if (resultCode == RESULT_OK && requestCode == 12) {
            this.dialogText = intent.getExtras().getString("hindi");
            showTextDialog();
        }
        // CropActivity's result intent is not read here. The image path must already be stored
        // under "cpath" in the private "Score" preferences by the time it returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 6) {
            SharedPreferences sharedPreferences = getSharedPreferences("Score", MODE_PRIVATE);
            sharedPreferences.getInt("new", 3);
            String string2 = sharedPreferences.getString("cpath", "3");
            // The fallback "3" is one character long, so a missing path fails this test. A real
            // path such as "/a/b.png" is longer than three characters and passes.
            if (string2.length() > 3) {
                // decodeFile yields null if the file is missing or can't be decoded, and that
                // value is passed on to BitmapLayer as it is.
                Bitmap decodeFile = BitmapFactory.decodeFile(string2);
                this.editView.setEnabled(true);
                // Hides the text bar and the scroll panel so the new photo layer is not covered by
                // a panel.
                this.textLayout.setVisibility(View.INVISIBLE);
                this.scrollView.setVisibility(View.INVISIBLE);
                // The layer goes in through ExceptionTextBuilder together with the activity, the
                // same route the sticker methods use, not through editView.addLayer.
                ExceptionTextBuilder.addLayer(this, new BitmapLayer(decodeFile));
            }
        }
    }

    /**
     * Blurs by replacing each inner pixel with the average of its eight neighbours at distance
     * radius. It repeats with the radius halved until the radius drops below 1, then copies the
     * pixels into a new bitmap of the source's size and config.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int per pixel, row-major with a stride of width, so pixel (x, y) sits at
        // index y * width + x.
        int[] iArr = new int[width * height];
        bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
        // Averages the eight neighbours at the current radius, halving the radius on each pass
        for (; radius >= 1; radius /= 2) {
            // Pixels within radius of any edge are skipped, so that border keeps its original
            // values. For example, radius 5 runs passes at 5, 2 and 1.
            for (int y = radius; y < height - radius; y++) {
                for (int x = radius; x < width - radius; x++) {
                    // above is the pixel radius rows straight up. Adding or subtracting radius
                    // gives its diagonal neighbours, and below and center work the same way for
                    // the lower row and the current row.
                    int above = (y - radius) * width + x;
                    int topLeft = iArr[above - radius];
                    int topRight = iArr[above + radius];
                    int top = iArr[above];
                    int below = (y + radius) * width + x;
                    int bottomLeft = iArr[below - radius];
                    int bottomRight = iArr[below + radius];
                    int bottom = iArr[below];
                    // Results are written into the same array being read. Pixels above and to the
                    // left, already averaged in this pass, therefore feed into the ones computed
                    // after them.
                    int center = y * width + x;
                    int left = iArr[center - radius];
                    int right = iArr[center + radius];
                    // Each channel is masked where it sits, summed over eight pixels and shifted
                    // right by 3, which divides by 8. The red sum peaks at 8 × 0xff0000 =
                    // 0x7f80000, which fits in an int. The final mask drops the low bits that the
                    // shift pushes into the channel below.
                    int red = ((topLeft & 0xff0000) + (topRight & 0xff0000) + (top & 0xff0000) + (bottomLeft & 0xff0000)
                            + (bottomRight & 0xff0000) + (bottom & 0xff0000) + (left & 0xff0000) + (right & 0xff0000)) >> 3 & 0xff0000;
                    // Worked example: blue values 8, 8, 8, 8, 16, 16, 16, 16 sum to 96, and 96 >>
                    // 3 = 12.
                    int blue = ((topLeft & 0xff) + (topRight & 0xff) + (top & 0xff) + (bottomLeft & 0xff)
                            + (bottomRight & 0xff) + (bottom & 0xff) + (left & 0xff) + (right & 0xff)) >> 3 & 0xff;
                    int green = ((topLeft & 0xff00) + (topRight & 0xff00) + (top & 0xff00) + (bottomLeft & 0xff00)
                            + (bottomRight & 0xff00) + (bottom & 0xff00) + (left & 0xff00) + (right & 0xff00)) >> 3 & 0xff00;
                    // The centre pixel's own value is not part of the average. Alpha is forced to
                    // 0xff, so every pixel this loop rewrites comes out opaque.
                    iArr[center] = red | (blue | 0xff000000 | green);
                }
            }
        }
        // With radius 0, as the text dialog passes it, the loop never runs and the result is a
        // fresh bitmap holding the source's pixels unchanged.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        createBitmap.setPixels(iArr, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    /**
     * Builds the editor screen: a full-screen window, the ad banner, the background chosen by the
     * "banner" extra, the starting panel state, and the save and text-screen buttons.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to be called before setContentView, because the platform throws
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.appfrbgsimpleactivity);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.backgroundHelper = new BackgroundHelper(this);
        this.editView = (DraggableImageView) findViewById(R.id.edit_imageview);
        // The banner ad is built in code, given AdEventListener as its listener, appended to
        // rootViewGroup and loaded straight away.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdListener(new AdEventListener(this));
        ((LinearLayout) findViewById(R.id.rootViewGroup)).addView(this.adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.adView.loadAd(new AdRequest.Builder().build());
        this.facebookButton = (Button) findViewById(R.id.facebook);
        new SparseArray();
        // From here on, every save, share and wallpaper path uses the app_name string as its
        // folder.
        this.folderName = getString(R.string.app_name);
        getPackageName();
        this.gestureLayout = (FrameLayout) findViewById(R.id.iv_gesture1);
        this.backgroundView = (ImageView) findViewById(R.id.imageView1);
        // The canvas starts disabled. addphotos, set, setwall, the dialog's OK handler and a
        // request-6 result enable it, and the button1 handler disables it again.
        this.editView.setEnabled(false);
        // Without extras the background view keeps whatever the layout gives it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when "banner" is missing. Values 1 to 35 select drawables sb1 to
            // sb35, so 7 picks sb7, and any other value leaves the background unchanged.
            int banner = extras.getInt("banner");
            if (banner == 1) {
                this.backgroundView.setBackgroundResource(R.drawable.sb1);
            } else if (banner == 2) {
                this.backgroundView.setBackgroundResource(R.drawable.sb2);
            } else if (banner == 3) {
                this.backgroundView.setBackgroundResource(R.drawable.sb3);
            } else if (banner == 4) {
                this.backgroundView.setBackgroundResource(R.drawable.sb4);
            } else if (banner == 5) {
                this.backgroundView.setBackgroundResource(R.drawable.sb5);
            } else if (banner == 6) {
                this.backgroundView.setBackgroundResource(R.drawable.sb6);
            } else if (banner == 7) {
                this.backgroundView.setBackgroundResource(R.drawable.sb7);
            } else if (banner == 8) {
                this.backgroundView.setBackgroundResource(R.drawable.sb8);
            } else if (banner == 9) {
                this.backgroundView.setBackgroundResource(R.drawable.sb9);
            } else if (banner == 10) {
                this.backgroundView.setBackgroundResource(R.drawable.sb10);
            } else if (banner == 11) {
                this.backgroundView.setBackgroundResource(R.drawable.sb11);
            } else if (banner == 12) {
                this.backgroundView.setBackgroundResource(R.drawable.sb12);
            } else if (banner == 13) {
                this.backgroundView.setBackgroundResource(R.drawable.sb13);
            } else if (banner == 14) {
                this.backgroundView.setBackgroundResource(R.drawable.sb14);
            } else if (banner == 15) {
                this.backgroundView.setBackgroundResource(R.drawable.sb15);
            } else if (banner == 16) {
                this.backgroundView.setBackgroundResource(R.drawable.sb16);
            } else if (banner == 17) {
                this.backgroundView.setBackgroundResource(R.drawable.sb17);
            } else if (banner == 18) {
                this.backgroundView.setBackgroundResource(R.drawable.sb18);
            } else if (banner == 19) {
                this.backgroundView.setBackgroundResource(R.drawable.sb19);
            } else if (banner == 20) {
                this.backgroundView.setBackgroundResource(R.drawable.sb20);
            } else if (banner == 21) {
                this.backgroundView.setBackgroundResource(R.drawable.sb21);
            } else if (banner == 22) {
                this.backgroundView.setBackgroundResource(R.drawable.sb22);
            } else if (banner == 23) {
                this.backgroundView.setBackgroundResource(R.drawable.sb23);
            } else if (banner == 24) {
                this.backgroundView.setBackgroundResource(R.drawable.sb24);
            } else if (banner == 25) {
                this.backgroundView.setBackgroundResource(R.drawable.sb25);
            } else if (banner == 26) {
                this.backgroundView.setBackgroundResource(R.drawable.sb26);
            } else if (banner == 27) {
                this.backgroundView.setBackgroundResource(R.drawable.sb27);
            } else if (banner == 28) {
                this.backgroundView.setBackgroundResource(R.drawable.sb28);
            } else if (banner == 29) {
                this.backgroundView.setBackgroundResource(R.drawable.sb29);
            } else if (banner == 30) {
                this.backgroundView.setBackgroundResource(R.drawable.sb30);
            }
            // This is a separate if chain for 31 to 35. The first chain matches none of these
            // values, so the two chains behave as one mapping.
            if (banner == 31) {
                this.backgroundView.setBackgroundResource(R.drawable.sb31);
            } else if (banner == 32) {
                this.backgroundView.setBackgroundResource(R.drawable.sb32);
            } else if (banner == 33) {
                this.backgroundView.setBackgroundResource(R.drawable.sb33);
            } else if (banner == 34) {
                this.backgroundView.setBackgroundResource(R.drawable.sb34);
            } else if (banner == 35) {
                this.backgroundView.setBackgroundResource(R.drawable.sb35);
            }
        }
        // Decodes the sbt drawable and hands it to backgroundHelper together with the activity.
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.sbt);
        this.backgroundHelper.setBackgroundBitmap(this, decodeResource);
        this.scrollView = (HorizontalScrollView) findViewById(R.id.scroll);
        this.stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);
        this.textLayout = (LinearLayout) findViewById(R.id.lineartxt);
        // Only the sticker strip shows at start, and the hidden panels keep their layout space.
        this.textLayout.setVisibility(View.INVISIBLE);
        this.stickerScroll.setVisibility(View.VISIBLE);
        this.scrollView.setVisibility(View.INVISIBLE);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_gesture1);
        ((Button) findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppFrbgSimpleActivity.this.editView.setEnabled(false);
                AppFrbgSimpleActivity.this.textLayout.setVisibility(View.VISIBLE);
                AppFrbgSimpleActivity.this.stickerScroll.setVisibility(View.INVISIBLE);
                AppFrbgSimpleActivity.this.scrollView.setVisibility(View.INVISIBLE);
                AppFrbgSimpleActivity.this.gestureLayout = (FrameLayout) AppFrbgSimpleActivity.this.findViewById(R.id.iv_gesture1);
                // With the drawing cache enabled, getDrawingCache draws the frame into a bitmap on
                // request.
                AppFrbgSimpleActivity.this.gestureLayout.setDrawingCacheEnabled(true);
                Bitmap drawingCache = AppFrbgSimpleActivity.this.gestureLayout.getDrawingCache();
                try {
                    // The directory is the external storage root plus folderName. mkdirs returns
                    // false when the folder already exists and that result is not checked, so a
                    // folder that can't be made only shows up as an exception at the
                    // FileOutputStream.
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + AppFrbgSimpleActivity.this.folderName + "/");
                    file.mkdirs();
                    AppFrbgSimpleActivity.this.fileName = "no";
                    // The name is the current time in milliseconds plus ".png", for example
                    // 1234567890123.png, so each save creates a new file. The fileName field keeps
                    // the name for set() and shares().
                    AppFrbgSimpleActivity.this.fileName = Long.toString(System.currentTimeMillis()) + ".png";
                    Log.d("image", AppFrbgSimpleActivity.this.fileName + "");
                    File savedFile = new File(file, AppFrbgSimpleActivity.this.fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
                    // PNG is lossless, so the encoder ignores the quality value of 100. close()
                    // runs only if compress and flush both succeed.
                    drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Adds an entry to the media store's image collection, so gallery apps list
                    // the saved picture.
                    MediaStore.Images.Media.insertImage(AppFrbgSimpleActivity.this.getContentResolver(), savedFile.getAbsolutePath(), savedFile.getName(), savedFile.getName());
                    Toast.makeText(AppFrbgSimpleActivity.this.getApplicationContext(), "File is Saved in  " + savedFile, Toast.LENGTH_SHORT).show();
                    Log.d("post wall", drawingCache + "");
                    // The cache is switched off only after a successful save. If any step throws,
                    // the cache stays enabled and no toast appears.
                    AppFrbgSimpleActivity.this.gestureLayout.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Hides all three panels and opens MainActivityT for request 12. The text it returns comes
        // back through onActivityResult, which then opens showTextDialog.
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppFrbgSimpleActivity.this.stickerScroll.setVisibility(View.INVISIBLE);
                AppFrbgSimpleActivity.this.scrollView.setVisibility(View.INVISIBLE);
                AppFrbgSimpleActivity.this.textLayout.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(AppFrbgSimpleActivity.this, MainActivityT.class);
                AppFrbgSimpleActivity.this.startActivityForResult(intent, 12);
                AppFrbgSimpleActivity.this.textRequestState = 1;
            }
        });
    }

    /**
     * Stores the path of the last saved image in the "cube2settings" preferences under "ownkiss",
     * which the live wallpaper reads, and "pathsownkiss", then asks the system to set the live
     * wallpaper. commit() writes synchronously, so the values are on disk before the picker opens.
     */
    public void set(View view) {
        // Shows the text bar and enables the canvas before writing the preferences.
        this.editView.setEnabled(true);
        this.stickerScroll.setVisibility(View.INVISIBLE);
        this.textLayout.setVisibility(View.VISIBLE);
        this.scrollView.setVisibility(View.INVISIBLE);
        getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
        SharedPreferences.Editor edit2 = getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
        edit2.putBoolean("is", false);
        edit2.putString("set_background", "paths");
        // Builds the path from folderName and fileName, so it names the last image saved by
        // button1. Before any save the path ends in "null".
        edit2.putString("ownkiss", Environment.getExternalStorageDirectory() + "/" + this.folderName + "/" + this.fileName);
        edit2.putString("pathsownkiss", Environment.getExternalStorageDirectory() + "/" + this.folderName + "/" + this.fileName);
        edit2.commit();
        Intent intent = new Intent();
        try {
            // Below API 16 (JELLY_BEAN) there is no action that preselects a live wallpaper. The
            // generic chooser opens instead and the method returns, and a missing chooser activity
            // is silently ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                    startActivity(intent2);
                    Toast.makeText(getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            }
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            // ComponentName expects the application package first. Here that argument is this
            // class's Java package, and the class part is CubeWallpaperService's full name.
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(AppFrbgSimpleActivity.class.getPackage().getName(), CubeWallpaperService.class.getCanonicalName()));
            // onActivityResult has no branch for request 0. Any exception on this path, including
            // no activity for the action, is swallowed.
            startActivityForResult(intent, 0);
            intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        } catch (Exception unused2) {
        }
    }

    /**
     * Shares the last saved image through an ACTION_SEND chooser, with the subject, a text line
     * and the file attached as EXTRA_STREAM.
     */
    public void shares(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/jpg");
            intent.putExtra("android.intent.extra.EMAIL", "https://play.google.com/store/search?q=" + getPackageName());
            intent.putExtra("android.intent.extra.SUBJECT", "Greetings Photo Frames camera & More apps by Sample Studio");
            intent.putExtra("android.intent.extra.TEXT", "Thanks");
            Uri fromFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + this.folderName + "/", this.fileName));
            Log.d("imageopen", this.fileName + "");
            intent.putExtra("android.intent.extra.STREAM", fromFile);
            startActivity(Intent.createChooser(intent, "Send Email"));
        } catch (Exception unused) {
        }
    }

    /**
     * Only closes this activity.
     */
    public void rate(View view) {
        finish();
    }

    /**
     * Removes whichever layer editView has selected. invalidate makes the canvas redraw without
     * it.
     */
    public void delete(View view) {
        getEditView().deleteSelectedLayer();
        getEditView().invalidate();
    }

    public DraggableImageView getEditView() {
        return this.editView;
    }

    /**
     * Enables the canvas and opens CropActivity for request 6. The cropped image reaches this
     * class only through the "cpath" preference read in onActivityResult.
     */
    public void addphotos(View view) {
        this.editView.setEnabled(true);
        startActivityForResult(new Intent(this, CropActivity.class), 6);
    }

    /**
     * Opens the text styling dialog. The preview starts with dialogText, the two buttons open
     * colour pickers, eighteen labels pick a font, and OK turns the styled preview into a new
     * layer on the canvas.
     */
    public void showTextDialog() {
        // Theme_Light is a full-screen theme, so the dialog covers the editor entirely.
        final Dialog dialog = new Dialog(this.context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.drawtextcustom);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.lintext);
        this.previewText = (TextView) dialog.findViewById(R.id.textView1);
        this.previewText.setText(this.dialogText);
        final EditText editText = (EditText) dialog.findViewById(R.id.editText1);
        editText.setHint("Type text here...");
        // The field is hidden, so the preview normally keeps dialogText, and enteredText receives
        // whatever the field holds when OK is pressed.
        editText.setVisibility(View.INVISIBLE);
        Button colorButton = (Button) dialog.findViewById(R.id.button1);
        colorButton.setText("Set a Font Color");
        // Text colour button. colorTarget 0 makes the next onColorChanged set the preview's text
        // colour.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppFrbgSimpleActivity.this.colorTarget = 0;
                // The picker starts at the last colour stored under "color", or at black.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(AppFrbgSimpleActivity.this, AppFrbgSimpleActivity.this, PreferenceManager.getDefaultSharedPreferences(AppFrbgSimpleActivity.this).getInt("color", Color.BLACK));
                colorPickerDialog.show();
            }
        });
        Button button = (Button) dialog.findViewById(R.id.button2);
        button.setText("Select Shadow Color");
        // Shadow button. Its picker reads the same "color" key, so it opens at the last colour
        // chosen for either target.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppFrbgSimpleActivity.this.colorTarget = 1;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(AppFrbgSimpleActivity.this, AppFrbgSimpleActivity.this, PreferenceManager.getDefaultSharedPreferences(AppFrbgSimpleActivity.this).getInt("color", Color.BLACK));
                colorPickerDialog.show();
            }
        });
        ImageView imageView = (ImageView) dialog.findViewById(R.id.ok);
        ImageView imageView2 = (ImageView) dialog.findViewById(R.id.cancel);
        TextView textView = (TextView) dialog.findViewById(R.id.txt1);
        // Each label txtN is drawn in its own font from assets/txtN.ttf as a sample. Tapping it
        // applies that font to the preview and stores it in selectedTypeface.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "txt1.ttf"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The font is loaded from assets again on each tap instead of reusing the instance
                // already set on the label.
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt1.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        // Same pattern as txt1, using txt2.ttf.
        TextView textView2 = (TextView) dialog.findViewById(R.id.txt2);
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt2.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView3 = (TextView) dialog.findViewById(R.id.txt3);
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt3.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView4 = (TextView) dialog.findViewById(R.id.txt4);
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt4.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView5 = (TextView) dialog.findViewById(R.id.txt5);
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "txt5.ttf"));
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt5.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView6 = (TextView) dialog.findViewById(R.id.txt6);
        textView6.setTypeface(Typeface.createFromAsset(getAssets(), "txt6.ttf"));
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt6.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView7 = (TextView) dialog.findViewById(R.id.txt7);
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "txt7.ttf"));
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt7.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView8 = (TextView) dialog.findViewById(R.id.txt8);
        textView8.setTypeface(Typeface.createFromAsset(getAssets(), "txt8.ttf"));
        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt8.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView9 = (TextView) dialog.findViewById(R.id.txt9);
        textView9.setTypeface(Typeface.createFromAsset(getAssets(), "txt9.ttf"));
        textView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt9.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView10 = (TextView) dialog.findViewById(R.id.txt10);
        textView10.setTypeface(Typeface.createFromAsset(getAssets(), "txt10.ttf"));
        textView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt10.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView11 = (TextView) dialog.findViewById(R.id.txt11);
        textView11.setTypeface(Typeface.createFromAsset(getAssets(), "txt11.ttf"));
        textView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt11.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView12 = (TextView) dialog.findViewById(R.id.txt12);
        textView12.setTypeface(Typeface.createFromAsset(getAssets(), "txt12.ttf"));
        textView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt12.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView13 = (TextView) dialog.findViewById(R.id.txt13);
        textView13.setTypeface(Typeface.createFromAsset(getAssets(), "txt13.ttf"));
        textView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt13.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView14 = (TextView) dialog.findViewById(R.id.txt14);
        textView14.setTypeface(Typeface.createFromAsset(getAssets(), "txt14.ttf"));
        textView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt14.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView15 = (TextView) dialog.findViewById(R.id.txt15);
        textView15.setTypeface(Typeface.createFromAsset(getAssets(), "txt15.ttf"));
        textView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt15.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView16 = (TextView) dialog.findViewById(R.id.txt16);
        textView16.setTypeface(Typeface.createFromAsset(getAssets(), "txt16.ttf"));
        textView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt16.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        TextView textView17 = (TextView) dialog.findViewById(R.id.txt17);
        textView17.setTypeface(Typeface.createFromAsset(getAssets(), "txt17.ttf"));
        textView17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt17.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        // Last of the eighteen labels. N runs from 1 to 18 and maps to txtN.ttf.
        TextView textView18 = (TextView) dialog.findViewById(R.id.txt18);
        textView18.setTypeface(Typeface.createFromAsset(getAssets(), "txt18.ttf"));
        textView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Typeface createFromAsset = Typeface.createFromAsset(AppFrbgSimpleActivity.this.getAssets(), "txt18.ttf");
                AppFrbgSimpleActivity.this.previewText.setTypeface(createFromAsset);
                AppFrbgSimpleActivity.selectedTypeface = createFromAsset;
            }
        });
        // OK button: turns the preview, with its text, font, colour and shadow, into a bitmap
        // layer on the canvas and closes the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppFrbgSimpleActivity.enteredText = editText.getText().toString();
                // buildDrawingCache(true) renders an auto-scaled cache of the preview, and
                // getDrawingCache(true) below returns that same cache.
                AppFrbgSimpleActivity.this.previewText.buildDrawingCache(true);
                AppFrbgSimpleActivity.this.previewText.setDrawingCacheEnabled(true);
                // Radius 0 makes blurBitmap copy the pixels into a new bitmap. The layer therefore
                // holds its own bitmap, separate from the cache released on the next line.
                Bitmap blurBitmap = AppFrbgSimpleActivity.this.blurBitmap(AppFrbgSimpleActivity.this.previewText.getDrawingCache(true), 0);
                AppFrbgSimpleActivity.this.previewText.setDrawingCacheEnabled(false);
                AppFrbgSimpleActivity.this.editView.setEnabled(true);
                // This layer goes straight into editView with addLayer, unlike stickers, which go
                // through ExceptionTextBuilder.
                BitmapLayer bitmapLayer = new BitmapLayer(blurBitmap);
                AppFrbgSimpleActivity.this.getEditView().addLayer(bitmapLayer);
                AppFrbgSimpleActivity.this.getEditView().invalidate();
                Log.v("ok", AppFrbgSimpleActivity.enteredText + "");
                dialog.dismiss();
            }
        });
        // Cancel closes the dialog and adds nothing. Font and colour changes stay on the discarded
        // preview only, though selectedTypeface, selectedColor and the "color" preference keep the
        // latest picks.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Copies the field's contents into the preview after every edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                AppFrbgSimpleActivity.this.previewText.setText(editText.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        dialog.show();
    }

    /**
     * Empty body, so clicks delivered to this listener change nothing.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Callback from ColorPickerDialog. It stores the colour and applies it to the current dialog's
     * preview, as text colour or as shadow depending on colorTarget.
     */
    @Override
    public void onColorChanged(int color) {
        // commit() writes synchronously, so the next picker opened in the dialog starts from this
        // colour.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", color).commit();
        selectedColor = color;
        if (this.colorTarget == 0) {
            this.previewText.setTextColor(selectedColor);
        } else {
            // The shadow has a 1-pixel blur radius and a 1-pixel offset right and down.
            this.previewText.setShadowLayer(1.0f, 1.0f, 1.0f, selectedColor);
        }
    }

    /**
     * Mirrors the selected layer left to right by replacing it with a flipped copy.
     */
    public void flip(View view) {
        try {
            // If no layer is selected, or it has no bitmap, the exception is caught and the canvas
            // stays as it was.
            Bitmap source = getEditView().selectedLayer.bitmap;
            Matrix matrix = new Matrix();
            // preScale(-1, 1) negates x. createBitmap moves the transformed bounds back to the
            // origin, so the result keeps the source's width and height, and filter true smooths
            // the sampling.
            matrix.preScale(-1.0f, 1.0f);
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap flipped = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            // Deleting first and then adding replaces the original layer with the mirrored copy,
            // instead of leaving both on the canvas.
            getEditView().deleteSelectedLayer();
            getEditView().invalidate();
            BitmapLayer bitmapLayer = new BitmapLayer(flipped);
            getEditView().addLayer(bitmapLayer);
            getEditView().invalidate();
        } catch (Exception unused) {
        }
    }

    /**
     * Reopens the sticker strip and enables the canvas, hiding the other two panels.
     */
    public void setwall(View view) {
        this.editView.setEnabled(true);
        this.stickerScroll.setVisibility(View.VISIBLE);
        this.textLayout.setVisibility(View.INVISIBLE);
        this.scrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * Sticker handler pattern shared by the methods below. It hides the strip, asks
     * ExceptionTextBuilder to render drawable p1 for editView, wraps the bitmap in a BitmapLayer
     * and adds it through ExceptionTextBuilder. Its public void (View) signature is the form a
     * layout's onClick attribute can name.
     */
    public void st1(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p1);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st2(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p2);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st3(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p3);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st4(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p4);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st5(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p5);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st6(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p6);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st7(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p7);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st8(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p8);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st9(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p9);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Same pattern with drawable p10.
     */
    public void st10(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p10);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st11(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p11);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st12(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p12);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st13(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p13);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st14(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p14);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st15(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p15);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st16(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p16);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st17(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p17);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st18(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p18);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st19(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p19);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Same pattern with drawable p20.
     */
    public void st20(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p20);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st21(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p21);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st22(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p22);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st23(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p23);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st24(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p24);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st25(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p25);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st26(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p26);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st27(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p27);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st28(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p28);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st29(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p29);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Same pattern with drawable p30.
     */
    public void st30(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p30);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st31(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p31);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st32(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p32);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st33(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p33);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st34(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p34);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st35(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p35);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st36(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p36);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st37(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p37);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st38(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p38);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st39(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p39);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Last of the p series: st1 to st40 map one to one onto drawables p1 to p40.
     */
    public void st40(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.p40);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Same pattern for the ck series: stck1 to stck6 use drawables ck1 to ck6.
     */
    public void stck1(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.ck1);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void stck2(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.ck2);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void stck3(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.ck3);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void stck4(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.ck4);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void stck5(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.ck5);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Last of the ck series, using drawable ck6.
     */
    public void stck6(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.ck6);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * st41 to st44 use drawables love1a to love4a.
     */
    public void st41(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love1a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st42(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love2a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st43(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love3a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st44(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love4a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Empty body, so a click routed here adds nothing and leaves the strip visible.
     */
    public void st45(View view) {
    }

    /**
     * Uses drawable love6a.
     */
    public void st46(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love6a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * From here on, the method number and the drawable number no longer match: st47 uses love12a,
     * st48 uses love8a, st49 uses love9a and st50 uses love20a.
     */
    public void st47(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love12a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st48(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love8a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    public void st49(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love9a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }

    /**
     * Final sticker handler, adding drawable love20a through the same route as the others.
     */
    public void st50(View view) {
        this.stickerScroll.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ExceptionTextBuilder.renderWithDrawable(this.editView, true, this, R.drawable.love20a);
        BitmapLayer bitmapLayer = new BitmapLayer(bitmap);
        ExceptionTextBuilder.addLayer(this, bitmapLayer);
    }
}
