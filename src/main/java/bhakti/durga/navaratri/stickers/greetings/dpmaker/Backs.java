/*
 * An activity that shows a sequence of twenty bundled background images (drawables n1 to n20) and
 * lets the user step through them, share the current one, open the app's store page, or hand the
 * choice to a live wallpaper. The public field backgroundIndex, from 0 to 19, is the shared state:
 * right() advances it and repaints the background layout, while top3(), send() and setwall() read
 * it to pick the matching drawable or build preference values. onCreate has to run before any of
 * these handlers, because it looks up the layouts and creates the interstitial ad they use. The
 * interstitial shows from its own load callback unless the back key has set adSuppressed. setwall
 * stores the choice in the private "cube2settings" preferences and then opens the system
 * live-wallpaper screen aimed at CubeWallpaperService.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.wallpaper.cube.AdEventListener;
import app.wallpaper.cube.CubeWallpaperService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Backs extends Activity {

    /**
     * Banner ad built in onCreate and appended to the rootViewGroup layout, then asked to load
     * straight away.
     */
    public AdView adView;
    /**
     * Stays null until onCreate runs, so calling top3 earlier throws a NullPointerException at its
     * first line. Each loadAd call from top3 can end in onAdLoaded, which may show the ad.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Gate read by onAdLoaded: 0 lets a loaded interstitial show, and any other value stops it.
     * onKeyDown sets it to 66 on back, so an ad whose load finishes after the user leaves is not
     * shown.
     */
    public int adSuppressed = 0;
    /**
     * Overwritten in onCreate from the "set_clock" preference; it picks which of bg1 to bg5 fills
     * foregroundLayout. A value other than clock31 to clock35 leaves that layout's background as
     * the layout file set it.
     */
    public String clockStyle = "clock31";
    public LinearLayout backgroundLayout;
    public FrameLayout foregroundLayout;
    public ImageView previewImage;
    /**
     * Zero-based position in the image sequence: 0 means n1, 19 means n20. Only right() changes
     * it, and a new instance starts at 0 because nothing restores it.
     */
    public int backgroundIndex = 0;

    /**
     * Copies the raw bytes of the current background drawable into image.png at the external
     * storage root, then offers that file through a SEND chooser as image/png. An interstitial
     * load starts first, and if it succeeds onAdLoaded can show the ad over the chooser.
     */
    @SuppressLint("ResourceType")
    public void top3(View v) {

        // The ad request goes out before the copy, so it is made even when the copy below fails.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        OutputStream fOut = null;

        try{
            InputStream inputStream = null;

            // Maps backgroundIndex to a drawable; an index outside 0 to 19 falls through to the
            // final else and copies n1.
            if(backgroundIndex == 0)
            {
                inputStream = getResources().openRawResource(R.drawable.n1);
            }

            else if(backgroundIndex == 1)
            {
                inputStream = getResources().openRawResource(R.drawable.n2);
            }

            else if(backgroundIndex == 2)
            {
                inputStream = getResources().openRawResource(R.drawable.n3);
            }

            else if(backgroundIndex == 3)
            {
                inputStream = getResources().openRawResource(R.drawable.n4);
            }

            else if(backgroundIndex == 4)
            {
                inputStream = getResources().openRawResource(R.drawable.n5);
            }

            else if(backgroundIndex == 5)
            {
                inputStream = getResources().openRawResource(R.drawable.n6);
            }

            else if(backgroundIndex == 6)
            {
                inputStream = getResources().openRawResource(R.drawable.n7);
            }

            else if(backgroundIndex == 7)
            {
                inputStream = getResources().openRawResource(R.drawable.n8);
            }

            else if(backgroundIndex == 8)
            {
                inputStream = getResources().openRawResource(R.drawable.n9);
            }

            else if(backgroundIndex == 9)
            {
                inputStream = getResources().openRawResource(R.drawable.n10);
            }

            else if(backgroundIndex == 10)
            {
                inputStream = getResources().openRawResource(R.drawable.n11);
            }

            else if(backgroundIndex == 11)
            {
                inputStream = getResources().openRawResource(R.drawable.n12);
            }

            else if(backgroundIndex == 12)
            {
                inputStream = getResources().openRawResource(R.drawable.n13);
            }

            else if(backgroundIndex == 13)
            {
                inputStream = getResources().openRawResource(R.drawable.n14);
            }

            else if(backgroundIndex == 14)
            {
                inputStream = getResources().openRawResource(R.drawable.n15);
            }

            else if(backgroundIndex == 15)
            {
                inputStream = getResources().openRawResource(R.drawable.n16);
            }

            else if(backgroundIndex == 16)
            {
                inputStream = getResources().openRawResource(R.drawable.n17);
            }

            else if(backgroundIndex == 17)
            {
                inputStream = getResources().openRawResource(R.drawable.n18);
            }

            else if(backgroundIndex == 18)
            {
                inputStream = getResources().openRawResource(R.drawable.n19);
            }

            else if(backgroundIndex == 19)
            {
                inputStream = getResources().openRawResource(R.drawable.n20);
            }

            else
            {
                inputStream = getResources().openRawResource(R.drawable.n1);
            }

            // The same fixed name is used on each call, so each share overwrites the last file;
            // the intent below rebuilds this same path rather than reusing the variable.
            File file = new File(Environment.getExternalStorageDirectory(),"image.png");
            fOut = new FileOutputStream(file);

            // Copies in 1024-byte chunks until read returns -1. Only bufferLength bytes are
            // written per pass, so a short final chunk carries no leftover bytes: a 2500-byte
            // image is written as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // read from the input stream and store it in buffer
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                // write the bytes to the file
                fOut.write(buffer, 0, bufferLength);
            }
            inputStream.close();
            fOut.flush();
            fOut.close();
        }

        catch (Exception e)
        {
            Log.e("tag", e.getMessage());
            e.printStackTrace();
            // No share when the copy failed: the file would hold an earlier copy, or not exist.
            return;
        }
        // The share is sent only when the copy finished without an exception, since the catch
        // above returns.
        Intent localIntent = new Intent("android.intent.action.SEND");
        localIntent.setType("image/png");
        localIntent.putExtra("android.intent.extra.SUBJECT",
                "Greetings From Apps Hunt");
        localIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"image.png")));
        // The chooser lets the user pick which app receives the image every time, rather than a
        // default handler.
        startActivity(Intent.createChooser(localIntent, "Send mail..."));
    }

    /**
     * The constructor sets no fields; the field initializers above are the whole starting state
     * before onCreate.
     */
    public Backs() {
        // This click listener is created but never registered on a view
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int id = view.getId();

                switch (id) {

                    case R.id.imageview1:
                        // The listener would store "is" as false and "cam" as "1" in the private
                        // "cam" preferences; commit writes them synchronously.
                        SharedPreferences s = getSharedPreferences("cam",MODE_PRIVATE);
                        SharedPreferences.Editor ee = s.edit();
                        ee.putBoolean("is", false);
                        ee.putString("cam", "1");
                        ee.commit();

                        break;

                }
            }
        };
    }

    public  void left(View v){

        try{
            String str="market://details?id="+getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(str));
            startActivity(i);
        }
        catch(Exception e)
        {
            // This fallback start is outside any try, so an exception thrown here reaches the
            // caller.
            String str="https://play.google.com/store/apps/details?id="+getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(str));
            startActivity(i);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, which Android requires for window
        // features; swapping the two lines throws at runtime.
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sun);

        // Gain references to the background and foreground layouts
        backgroundLayout = (LinearLayout) findViewById(R.id.yearbg);
        foregroundLayout = (FrameLayout) findViewById(R.id.yearfg);

        // The banner gets its own ad unit string, ad_unit_idb, separate from the interstitial's
        // ad_unit_id.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdListener(new AdEventListener(this));

        LinearLayout advertslayout = (LinearLayout) findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        advertslayout.addView(this.adView, localLayoutParams);
        this.adView.loadAd(new AdRequest.Builder().build());

        // The interstitial is only configured here and not loaded; loads start from top3.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        // Overrides onAdLoaded so the ad shows as soon as it loads, except after back has set
        // adSuppressed.
        interstitialAd.setAdListener(new AdEventListener(this) {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded() && adSuppressed==0) {
                    interstitialAd.show();
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load just defers to the parent listener; no retry is made here.
                super.onAdFailedToLoad(errorCode);
            }
        });

        // Reads the private "cube2settings" file, the one setwall writes to and the wallpaper
        // reads.
        SharedPreferences preferences = this.getSharedPreferences(
                "cube2settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String bgresource = preferences.getString("set_background", "bg31");
        clockStyle = preferences.getString("set_clock", "clock31");
        // The background always starts at n1 to match backgroundIndex 0, whatever background the
        // preferences hold.
        backgroundLayout.setBackgroundResource(R.drawable.n1);
        // previewImage is the view whose background right() switches to the loading drawable.
        previewImage = (ImageView) findViewById(R.id.imageview1);

        // These checks are independent ifs, but at most one can match because the five strings
        // differ.
        if (clockStyle.equals("clock31"))
            foregroundLayout.setBackgroundResource(R.drawable.bg1);

        if (clockStyle.equals("clock32"))
            foregroundLayout.setBackgroundResource(R.drawable.bg2);

        if (clockStyle.equals("clock33"))
            foregroundLayout.setBackgroundResource(R.drawable.bg3);

        if (clockStyle.equals("clock34"))
            foregroundLayout.setBackgroundResource(R.drawable.bg4);

        if (clockStyle.equals("clock35"))
            foregroundLayout.setBackgroundResource(R.drawable.bg5);

        // The foreground is hidden after its background is chosen, and nothing in this class makes
        // it visible again.
        foregroundLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on; other keys fall through to the same false return.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // finish() is followed by setting adSuppressed, so an interstitial that loads
                // after the activity closes is not shown.
                finish();
                adSuppressed = 66;

                break;

        }
        // Returning false for every key reports the event as unhandled; super.onKeyDown is not
        // called.
        return false;
    }

    /**
     * Steps to the next background and wraps after the last. Example: at index 18, one call makes
     * it 19 and shows n20; the next call finds 19 is not below 19, takes the else branch and goes
     * back to 0 with n1. After the increment the index is always between 1 and 19.
     */
    public void right(View v) {

       if(backgroundIndex < 19)
       {
             // The increment happens before the branch checks, so each branch paints the image for
             // the new index.
             backgroundIndex++;

           if(backgroundIndex == 0)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n1);
               // Each forward step sets previewImage to the loading drawable.
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 1)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n2);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 2)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n3);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 3)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n4);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 4)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n5);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 5)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n6);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 6)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n7);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 7)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n8);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 8)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n9);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 9)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n10);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           // From here the chain splits into separate ifs, but since the index holds one value,
           // only one branch paints.
           if(backgroundIndex == 10)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n11);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           else if(backgroundIndex == 11)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n12);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 12)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n13);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 13)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n14);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 14)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n15);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 15)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n16);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 16)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n17);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 17)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n18);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 18)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n19);
               previewImage.setBackgroundResource(R.drawable.loading);
           }

           if(backgroundIndex == 19)
           {
               backgroundLayout.setBackgroundResource(R.drawable.n20);
               previewImage.setBackgroundResource(R.drawable.loading);
           }
       }

        else
       {
           // The wrap branch resets only the background layout; previewImage keeps whatever
           // background it last had.
           backgroundIndex = 0;
           backgroundLayout.setBackgroundResource(R.drawable.n1);
       }
    }

    public void send(View v) {

        try {
            Uri bmpUri = null;

            // Only the branch for the current index runs; an index outside 0 to 19 matches none,
            // leaving bmpUri null.
            if(this.backgroundIndex == 0)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n1);
                    // insertImage returns the new entry's content URI as a string, which Uri.parse
                    // turns into the stream extra. A NullPointerException inside the block is
                    // swallowed, which leaves bmpUri null and still sends the intent.
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 1)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 2)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n3);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 3)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 4)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n5);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 5)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n6);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 6)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 7)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n8);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 8)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n9);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 9)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n10);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            // The chain breaks into separate ifs here; index 10 is matched by this first if, so
            // n11 is decoded once.
            if(this.backgroundIndex == 10)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n11);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 10)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n11);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            else if(this.backgroundIndex == 11)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n12);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            // The remaining checks are independent ifs; with a single index value only one of them
            // runs.
            if(this.backgroundIndex == 12)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n13);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 13)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n14);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 14)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n15);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 15)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n16);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 16)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n17);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 17)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n18);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 18)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n19);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            if(this.backgroundIndex == 19)
            {
                try
                {
                    ContentResolver cr = getContentResolver();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n20);
                    bmpUri = Uri.parse( MediaStore.Images.Media.insertImage(cr, bitmap,null,null));
                }catch (NullPointerException e){}
            }

            // The intent is started directly, without a chooser, so the system decides how to
            // resolve it.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            String shareBody = getString(R.string.app_name);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Test Subject");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);
            // If no app accepts ACTION_SEND, ActivityNotFoundException is caught below and nothing
            // is shown to the user.
            startActivity(shareIntent);
        }
        catch (ActivityNotFoundException e){}
    }

    /**
     * Saves the chosen background into the "cube2settings" preferences, then opens the live
     * wallpaper picker.
     */
    public void setwall(View v){

        try{
            // "cube2settings" is the file CubeWallpaperService reads.
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
            // The second key wants a one-based number while paper_background stores the zero-based
            // index. Example: index 4 gives paper_background "4" and ownkiss "bg35"; index 9 gives
            // "9" and "bg310".
            int backgroundNumber = backgroundIndex + 1;
            sharedPreferences.putString("paper_background", "" + backgroundIndex);
            sharedPreferences.putString("ownkiss", "bg3"+backgroundNumber);
            // commit writes synchronously, so the values are stored before the wallpaper screen
            // opens below.
            sharedPreferences.commit();
        }
        catch(Exception e){}

        Intent intent = new Intent();
        try {
            // ACTION_CHANGE_LIVE_WALLPAPER and its component extra exist from Jelly Bean (API 16)
            // on, so older systems get the general chooser instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // The package comes from the Java package of Backs. It has to equal the installed
                // application id for this ComponentName to resolve to CubeWallpaperService.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class.getPackage().getName(), CubeWallpaperService.class.getCanonicalName()));
                // Request code 0 is passed.
                startActivityForResult(intent, 0);


                // This runs after startActivityForResult has already started the request, so it
                // changes only the local Intent object.
                intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            } else {
                try {

                    // Older systems get a fresh intent opening the general live-wallpaper chooser,
                    // and the toast asks the user to pick the wallpaper there.
                    intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(), "Set Live Wallpaper", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                }
            }
        } catch (Exception localException) {
        }
    }
}
