/*
 * Runs the app's home screen. It adds a banner ad and loads an interstitial ad, then wires buttons
 * and layout click handlers that either show the interstitial and record a pendingAdTarget, or
 * open an activity directly. The interstitial's close callback opens the recorded target and then
 * loads a new ad. It starts background tasks that fetch four one-line link files and four images,
 * which the exit dialog raised by the back key shows and links to store pages. While that dialog
 * is open, dialogState blocks every interstitial show() call, and a shake setting in shared
 * preferences is toggled by one button and read again in the lifecycle callbacks.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.wallpaper.cube.AdEventListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * The activity also declares the shared-preference listener interface, with
 * onSharedPreferenceChanged applying the same label mapping as onCreate, onResume and onPause.
 */
public class MainActivity extends Activity  implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created and first loaded in onCreate. Each handler that calls show() first checks isLoaded()
     * or adReady, and the close and load-failure callbacks request a fresh ad so one can be ready
     * for the next tap.
     */
    public InterstitialAd interstitialAd=null;
    // pendingAdTarget selects the activity opened once the interstitial closes
    public int dialogState=0; public int adReady=0; public int pendingAdTarget=0;
    /**
     * The four buttons come from activity_main. bannerAd is built in code and appended to
     * rootViewGroup.
     */
    public Button moreButton,shakeButton,gestureImageButton,imageMapButton; public AdView  bannerAd;
    /**
     * shakeState is recomputed from the preference at the start of each shake-button tap, so the
     * value it keeps between taps never changes the outcome. Every link starts as "h", whose
     * length is 1, so the exit dialog's length()>6 test sends taps to the built-in ids until a
     * task stores a longer line. fallbackLink is assigned nowhere else in this class.
     */
    public int shakeState=1; public String linkOne="h",linkTwo="h",linkThree="h",linkFour="h",fallbackLink="h";
    /**
     * The four image URLs are passed as params[0] to the matching ImageDownloadTask in onCreate.
     */
    public String oneImageUrl="http://appcontent.example/one.jpg";
    public String twoImageUrl="http://appcontent.example/two.jpg";
    public String threeImageUrl="http://appcontent.example/three.jpg";
    public String fourImageUrl="http://appcontent.example/four.jpg";
    /**
     * The first four are written only in the download tasks' onPostExecute, and they stay null
     * until a download and decode succeed. defaultBitmap is only read, behind null checks, in
     * onKeyDown.
     */
    public Bitmap oneBitmap,twoBitmap, threeBitmap,fourBitmap,defaultBitmap;
    /**
     * Each dialog is created and shown in its task's onPreExecute and dismissed in its
     * onPostExecute.
     */
    public ProgressDialog oneProgressDialog,twoProgressDialog,threeProgressDialog,fourProgressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Only requestPermissions is governed by the nested ifs. The banner setup that follows on
        // the same line runs on every API level. Request code 112 is shared with creation() and is
        // the only code onRequestPermissionsResult looks at.
        if (Build.VERSION.SDK_INT >= 23) if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},112); bannerAd=new AdView(this);  bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));  bannerAd.setAdSize(AdSize.BANNER);  bannerAd.setAdListener(new AdEventListener(MainActivity.this));
        // The banner is appended after the existing children of rootViewGroup, full width and as
        // tall as its own content.
        LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup); RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Loading the interstitial here gives it time to finish before the first tap, since the
        // click handlers show it only when isLoaded() is already true.
        layout.addView( bannerAd, adParams);  bannerAd.loadAd(new AdRequest.Builder().build()); interstitialAd = new InterstitialAd(MainActivity.this); interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));  interstitialAd.loadAd(new AdRequest.Builder().build());
        // Any pendingAdTarget other than 22, 1, 2, 3, 4, 5, 7 or 15, such as the initial 0, opens
        // nothing after the ad. Each close sets it back to 0, so a later ad opens no earlier target.
        interstitialAd.setAdListener(new AdEventListener(MainActivity.this) {
            // The checks are separate ifs, not else-ifs, but the values differ, so at most one
            // activity starts per close. Targets 2 and 5 both open AppsGallerySocial.
            public void onAdClosed() {
                Intent newActivity = null;
                 if (pendingAdTarget == 22) { newActivity = new Intent().setClass(MainActivity.this, Beautytipslist.class); startActivity(newActivity); }
                if (pendingAdTarget == 1) { newActivity = new Intent().setClass(MainActivity.this, Backs.class); startActivity(newActivity); }
                if (pendingAdTarget == 2) { newActivity = new Intent().setClass(MainActivity.this, AppsGallerySocial.class); startActivity(newActivity); }
                 if (pendingAdTarget == 3) { newActivity = new Intent().setClass(MainActivity.this, TBDGestureImageActivity.class); startActivity(newActivity); }
                if (pendingAdTarget == 4) { newActivity = new Intent().setClass(MainActivity.this, MainActivityT.class); startActivity(newActivity); }
                if (pendingAdTarget == 5) { newActivity = new Intent().setClass(MainActivity.this, AppsGallerySocial.class); startActivity(newActivity); }
                if (pendingAdTarget == 7) { newActivity = new Intent().setClass(MainActivity.this, CameraActivity.class); startActivity(newActivity); }
                if (pendingAdTarget == 15) { newActivity = new Intent().setClass(MainActivity.this, AppFrbgSimpleActivity.class); startActivity(newActivity); }
                pendingAdTarget = 0;
                // An interstitial ad object shows once per load, so a new request is needed before
                // isLoaded() can be true again.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // A failed load is retried at once, with no delay and no limit on attempts.
            public void onAdFailedToLoad(int errorCode) { super.onAdFailedToLoad(errorCode);interstitialAd.loadAd(new AdRequest.Builder().build()); }
            // adReady is the flag showAdIfReady reads. It is set here and cleared only in
            // showAdIfReady.
            public void onAdLoaded() { if(interstitialAd.isLoaded()) { adReady=1; }}
        });
        // The "ownkiss" key in "cube2settings" holds the shake setting, and a missing key reads as
        // "shake".
        SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
        String ownkiss =settings.getString("ownkiss", "shake"); shakeButton = (Button) this.findViewById(R.id.moresha);
        // On a first launch the key is missing, so the default "shake" is read and then written
        // back. From then on the key exists, and the label for "shake" is "Disable Shake: Off".
        if(ownkiss.equals("shake")) { shakeButton.setText("Disable Shake: Off");
            SharedPreferences.Editor editor=getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
            editor.putString("ownkiss", "shake"); editor.commit();
        } else { shakeButton.setText("Enable Shake: On"); }
        gestureImageButton = (Button) this.findViewById(R.id.btn_gestureimage);
         moreButton = (Button) this.findViewById(R.id.more);
        // With an ad loaded, target 3 opens TBDGestureImageActivity once the ad closes. Without a
        // loaded ad, TBDGestureImageActivity opens directly.
        gestureImageButton.setOnClickListener(new OnClickListener() { public void onClick(View view) { if(interstitialAd.isLoaded()){ if(dialogState==0) interstitialAd.show();  pendingAdTarget=3; }
        else { Intent intent= new Intent(MainActivity.this,TBDGestureImageActivity.class); startActivity(intent); } } });
        imageMapButton = (Button) this.findViewById(R.id.btn_imagemapgestureview);
        // Toggles the stored value. If it reads "shake", it writes "bg31" and shows "Enable Shake:
        // On". If it reads anything else, it writes "shake" and shows "Disable Shake: Off". For
        // example, starting from "shake", a first tap stores "bg31" and a second tap stores
        // "shake" again. commit() writes synchronously, so the next read sees the new value.
        shakeButton.setOnClickListener(new OnClickListener() { public void onClick(View view) {
            SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
            String ownkiss =settings.getString("ownkiss", "shake");   if(ownkiss.equals("shake")) { shakeState=0; } else { shakeState=1; }
            if (shakeState == 0) { shakeButton.setText("Enable Shake: On"); shakeState = 1;
                 Toast.makeText(getApplicationContext(), "Enable Shake:  Stops", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor=getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
                editor.putString("ownkiss", "bg31"); editor.commit();
            } else { shakeButton.setText("Disable Shake: Off");  SharedPreferences.Editor editor=getSharedPreferences("cube2settings", MODE_PRIVATE).edit();
                editor.putString("ownkiss", "shake"); editor.commit();  shakeState = 0;
                 Toast.makeText(getApplicationContext(), "Enable Shake:  Activate", Toast.LENGTH_SHORT).show();
            } } });
        // Target 1 opens Backs once the ad closes. If no ad is loaded, Backs opens straight away.
        moreButton.setOnClickListener(new OnClickListener() { public void onClick(View view) { if(interstitialAd.isLoaded()){ if(dialogState==0)  interstitialAd.show();  pendingAdTarget=1;
        } else { Intent intent= new Intent(MainActivity.this,Backs.class); startActivity(intent); } } });
        // SelectPhoto opens directly, and no ad is involved.
        imageMapButton.setOnClickListener(new OnClickListener() { public void onClick(View view) {
            Intent intent= new Intent(MainActivity.this,SelectPhoto.class); startActivity(intent);
        }});
        // AsyncTask.execute queues tasks on the serial default executor, so the link files and
        // images are fetched one after another in this order. Each onPreExecute still runs at once
        // on this thread, so all four loading dialogs appear together. The try blocks catch only
        // errors raised while starting a task; failures inside doInBackground are swallowed there.
        try { new LinkTextTask4().execute(new String[]{" "});  } catch (Exception e) { }
        try { new LinkTextTask3().execute(new String[]{" "});  } catch (Exception e) { }
        try { new LinkTextTask2().execute(new String[]{" "});  } catch (Exception e) { }
        try { new LinkTextTask1().execute(new String[]{" "});  } catch (Exception e) { }
        // params[0] carries the URL into doInBackground.
        try { new ImageDownloadTaskOne().execute(new String[] { oneImageUrl } ); } catch (Exception e) {}
        try { new ImageDownloadTaskTwo().execute(new String[] { twoImageUrl } ); } catch (Exception e) {}
        try { new ImageDownloadTaskThree().execute(new String[] { threeImageUrl } ); } catch (Exception e) {}
        try { new ImageDownloadTaskFour().execute(new String[] { fourImageUrl } ); } catch (Exception e) {}
    }

    // Reads the promoted app link lines into linkOne
    public class LinkTextTask1 extends AsyncTask<String, String, String> { protected String doInBackground(String... params) {
        // Each line read overwrites linkOne, so the field holds the last line read; the end of
        // the file leaves it as it was. Any exception ends reading without notice.
        try{
            URL url = new URL("http://appcontent.example/link1.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
             // publishProgress hands each line to onProgressUpdate, which logs it on the UI
             // thread.
             String line; while ((line = in.readLine()) != null) { linkOne = line; publishProgress("msg msg: "+line); } in.close(); }
        catch (Exception e) {}
        // The result is always null, and onPostExecute does nothing, so the write to linkOne is
        // the task's only effect.
        return null; }

        /**
         * Logs each fetched line under the tag ANDRO_ASYNC.
         */
        protected void onProgressUpdate(String... progress) { Log.d("ANDRO_ASYNC", progress[0]); }
        protected void onPostExecute(String the_msg) { }
        protected void onPreExecute() { super.onPreExecute(); } }

    /**
     * Repeats LinkTextTask1's steps for the second link file. The last line read is stored in
     * linkTwo, and any exception leaves linkTwo as it was.
     */
    public class LinkTextTask2 extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {
            try{  URL url = new URL("http://appcontent.example/link2.txt");
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                String line; while ((line = in.readLine()) != null) { linkTwo = line; publishProgress("msg msg: "+line); }
                in.close(); }
            catch (Exception e) {}
            return null; }

        protected void onProgressUpdate(String... progress) {   Log.d("ANDRO_ASYNC", progress[0]); }
        protected void onPostExecute(String the_msg) {       }
        protected void onPreExecute() {  super.onPreExecute();   }
    }
    /**
     * Repeats LinkTextTask1's steps for the third link file, storing the last line in linkThree.
     */
    public class LinkTextTask3 extends AsyncTask<String, String, String> { protected String doInBackground(String... params) {
        try{ URL url = new URL("http://appcontent.example/link3.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
             String line; while ((line = in.readLine()) != null) { linkThree = line; publishProgress("msg msg: "+line); }
            in.close(); }
        catch (Exception e) {}
        return null; }
        protected void onProgressUpdate(String... progress) {   Log.d("ANDRO_ASYNC", progress[0]); }
        protected void onPostExecute(String the_msg) {       }
        protected void onPreExecute() {  super.onPreExecute();   } }
    /**
     * Repeats LinkTextTask1's steps for the fourth link file, storing the last line in linkFour.
     * It is started first in onCreate.
     */
    public class LinkTextTask4 extends AsyncTask<String, String, String> { protected String doInBackground(String... params) {
        try{  URL url = new URL("http://appcontent.example/link4.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            String line; while ((line = in.readLine()) != null) { linkFour = line; publishProgress("msg msg: "+line); }
            in.close(); }
        catch (Exception e) {}
        return null; }
        protected void onProgressUpdate(String... progress) {  Log.d("ANDRO_ASYNC", progress[0]); }
        protected void onPostExecute(String the_msg) {   }
        protected void onPreExecute() {   super.onPreExecute(); } }

    /**
     * When onAdLoaded has set adReady, it shows the ad unless the exit dialog is open, and clears
     * adReady in both cases. Otherwise it requests a new load. It leaves pendingAdTarget as it is,
     * so the close handler opens only a target that was set earlier and not yet cleared. Any
     * exception is swallowed.
     */
    public void showAdIfReady() {
        try { if (adReady == 1) {
            if(dialogState==0) interstitialAd.show();
            adReady = 0; } else { interstitialAd.loadAd(new AdRequest.Builder().build()); }
        } catch (Exception e) {} }
    public void openPlayStoreApp(String thePlaystoreName) {
        try { Uri uri = Uri.parse("market://details?id="+thePlaystoreName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri); startActivity(goToMarket); }
        catch (Exception e) { Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+thePlaystoreName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri); startActivity(goToMarket); } }
    /**
     * Downloads oneImageUrl into oneBitmap while a loading dialog is shown.
     */
    public class ImageDownloadTaskOne extends AsyncTask<String, Void, Bitmap> {
        @Override protected void onPreExecute() {  super.onPreExecute();
            oneProgressDialog = new ProgressDialog(MainActivity.this);
            oneProgressDialog.setMessage("Loading...");  oneProgressDialog.setIndeterminate(false);
            oneProgressDialog.show();    }
        @Override protected Bitmap doInBackground(String... params) {
            Bitmap bmp = null;
            // decodeStream returns null for data it cannot decode, and any exception also leaves
            // bmp null, so oneBitmap then stays null.
            try { String urlStr = params[0];
                java.io.InputStream in = new java.net.URL(urlStr).openStream(); bmp = BitmapFactory.decodeStream(in); in.close(); }
            catch (Exception e) { e.printStackTrace(); } return bmp; }
        /**
         * Runs on the UI thread, so the bitmap field is assigned before the dialog is dismissed
         * and before any later back-key dialog reads it.
         */
        @Override
        protected void onPostExecute(Bitmap result) { oneBitmap=result; oneProgressDialog.dismiss(); }
    }
    /**
     * Same steps as ImageDownloadTaskOne, for twoImageUrl into twoBitmap.
     */
    public class ImageDownloadTaskTwo extends AsyncTask<String, Void, Bitmap> {
        @Override protected void onPreExecute() {  super.onPreExecute();
            twoProgressDialog = new ProgressDialog(MainActivity.this);
            twoProgressDialog.setMessage("Loading..."); twoProgressDialog.setIndeterminate(false);
            twoProgressDialog.show();    }
        @Override protected Bitmap doInBackground(String... params) {
            Bitmap bmp = null;
            try {String urlStr = params[0];
                java.io.InputStream in = new java.net.URL(urlStr).openStream(); bmp = BitmapFactory.decodeStream(in); in.close(); }
            catch (Exception e) { e.printStackTrace(); } return bmp; }
        @Override  protected void onPostExecute(Bitmap result) { twoBitmap=result;  twoProgressDialog.dismiss(); }
    }
    /**
     * Same steps as ImageDownloadTaskOne, for threeImageUrl into threeBitmap.
     */
    public class ImageDownloadTaskThree extends AsyncTask<String, Void, Bitmap> {
        @Override protected void onPreExecute() {   super.onPreExecute();
            threeProgressDialog = new ProgressDialog(MainActivity.this);
            threeProgressDialog.setMessage("Loading..."); threeProgressDialog.setIndeterminate(false);
            threeProgressDialog.show();  }
        @Override protected Bitmap doInBackground(String... params) {
            Bitmap bmp = null;  try { String urlStr = params[0];
                java.io.InputStream in = new java.net.URL(urlStr).openStream(); bmp = BitmapFactory.decodeStream(in); in.close();
            } catch (Exception e) { e.printStackTrace(); } return bmp; }
        @Override  protected void onPostExecute(Bitmap result) { threeBitmap=result; threeProgressDialog.dismiss(); }
    }
    /**
     * Same steps as ImageDownloadTaskOne, for fourImageUrl into fourBitmap.
     */
    public class ImageDownloadTaskFour extends AsyncTask<String, Void, Bitmap> {
        @Override protected void onPreExecute() {  super.onPreExecute();
            fourProgressDialog = new ProgressDialog(MainActivity.this); fourProgressDialog.setMessage("Loading...");
            fourProgressDialog.setIndeterminate(false); fourProgressDialog.show(); }
        @Override protected Bitmap doInBackground(String... params) {  Bitmap bmp = null;
            try {String urlStr = params[0];
                java.io.InputStream in = new java.net.URL(urlStr).openStream(); bmp = BitmapFactory.decodeStream(in); in.close();
            } catch (Exception e) { e.printStackTrace(); } return bmp; }
        @Override  protected void onPostExecute(Bitmap result) { fourBitmap=result; fourProgressDialog.dismiss(); }
    }

    /**
     * Uses the same market-then-https fallback as openPlayStoreApp. It is called by world() with
     * this app's own package name.
     */
    public void openPlayStorePage(String thePlaystoreName) {
        try { Uri uri = Uri.parse("market://details?id="+thePlaystoreName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri); startActivity(goToMarket); }
        catch (Exception e) { Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+thePlaystoreName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri); startActivity(goToMarket); } }

    /**
     * On API 23+ without storage permission a tap only asks for it. CameraActivity opens on a later
     * tap once permission is granted, since the permission result handler opens nothing.
     */
    public void creation(View paramView) {
        try { if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Uses request code 112, the same code as onCreate.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
            } else { Intent localIntent = new Intent().setClass(this, CameraActivity.class);   startActivity(localIntent);  } }
        catch (ActivityNotFoundException e) {  }}

    /**
     * Target 15 opens AppFrbgSimpleActivity after the ad closes; without a loaded ad it opens at once.
     */
    public void stickers(View paramView){if (this.interstitialAd.isLoaded()) { if (this.dialogState == 0)
            this.interstitialAd.show(); this.pendingAdTarget = 15; } else { Intent localIntent = new Intent(this, AppFrbgSimpleActivity.class);
        // On the direct path, showAdIfReady runs after the new activity starts. It shows an ad
        // when adReady is 1, or else requests another load.
        startActivity(localIntent); showAdIfReady(); } }

    /**
     * Target 2 opens AppsGallerySocial once the ad closes. With no loaded ad, it opens at once and
     * then showAdIfReady runs.
     */
    public void banner(View paramView){if (this.interstitialAd.isLoaded()){if (this.dialogState == 0) this.interstitialAd
            .show();  this.pendingAdTarget = 2; } else {Intent localIntent = new Intent(this, AppsGallerySocial.class);
        startActivity(localIntent); showAdIfReady(); } }

    /**
     * Target 5 opens AppsGallerySocial after the ad closes.
     */
    public void banner2(View paramView){
        if(interstitialAd.isLoaded()){ if(dialogState==0) interstitialAd.show();  pendingAdTarget=5; }
        else { Intent intent= new Intent(MainActivity.this,AppsGallerySocial.class); startActivity(intent);
        showAdIfReady(); }                }
    /**
     * Shares this app's store link through the system chooser. The "text/html" type limits the
     * chooser to apps that accept that type.
     */
    public void shareit(View paramView) {
        Intent localIntent = new Intent("android.intent.action.SEND");
        localIntent.setType("text/html");
        localIntent.putExtra("android.intent.extra.SUBJECT", "Ramadan Greetings");
        localIntent.putExtra("android.intent.extra.TEXT",  "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity( Intent.createChooser(localIntent, "Send Email")); }

    /**
     * Opens this app's own store entry, trying the market: scheme first and then the https page.
     * It is also called by the exit dialog's rate button.
     */
    public void nave(View paramView) {
        String marketUrl = "market://details?id=" + getPackageName().toString();
        try { Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse(marketUrl)); startActivity(marketIntent); }
        catch (Exception localException) {
            String webUrl = "https://play.google.com/store/apps/details?id=" + getPackageName().toString();
            Intent webIntent = new Intent("android.intent.action.VIEW");
            webIntent.setData(Uri.parse(webUrl)); startActivity(webIntent); } }

    /**
     * Opens MainActivityHz, then runs showAdIfReady. If the activity cannot be found, the catch
     * skips showAdIfReady as well.
     */
    public void galery(View paramView) { try { Intent localIntent = new Intent().setClass(this, MainActivityHz.class);
        startActivity(localIntent);  showAdIfReady();  }
    catch (ActivityNotFoundException localActivityNotFoundException) {  } }

    /**
     * Opens the store entry for the fixed package id in the URI, with the same market-then-https
     * fallback.
     */
    public void frames(View paramView) { try { Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setData(Uri.parse("market://details?id=devapps.ramzan.ramadanphotoframes")); startActivity(localIntent);}
    catch (Exception localException) { Intent webIntent = new Intent("android.intent.action.VIEW");
        webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=devapps.ramzan.ramadanphotoframes")); startActivity(webIntent); } }

    /**
     * Opens MainActivityT directly, with no ad.
     */
    public void sms2(View paramView) {Intent localIntent = new Intent(this, MainActivityT.class); startActivity(localIntent); }

    /**
     * Target 22 opens Beautytipslist once the ad closes. If no ad is loaded, Beautytipslist opens
     * at once.
     */
    public void puja(View paramView) { if (this.interstitialAd.isLoaded()) { if (this.dialogState == 0) this.interstitialAd.show();
        this.pendingAdTarget = 22; } else {  Intent localIntent = new Intent(this, Beautytipslist.class); startActivity(localIntent); } }

    /**
     * Opens TBDGestureImageActivity directly, unlike gestureImageButton, which goes through the ad
     * first.
     */
    public void setwalls(View paramView) {Intent localIntent = new Intent(this, TBDGestureImageActivity.class);startActivity(localIntent);}

    /**
     * Sends the user to this app's own store entry.
     */
    public void world(View paramView) {  openPlayStorePage(getPackageName().toString()); }

    /**
     * Only the back key builds the dialog. For every key the method returns false and does not
     * call super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_BACK) {
        // While dialogState is 11 every interstitial show() is skipped; closing the dialog in any
        // way sets it back to 0.
        dialogState=11; AlertDialog.Builder builder;
        final LayoutInflater factory = LayoutInflater.from(this);
        final View deleteDialogView = factory.inflate(R.layout.exitpage, null);
        builder = new AlertDialog.Builder(this,R.style.NewDialog);
        // Because the dialog is cancelable, the back key or an outside touch also closes it, which
        // runs the dismiss listener.
        builder.setView(deleteDialogView); builder.setCancelable(true); final AlertDialog alertDialog = builder.create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() { @Override public void onDismiss(DialogInterface d) { dialogState=0; } });
        Window window = alertDialog.getWindow(); WindowManager.LayoutParams wlp = window.getAttributes();
        // The four promo images keep their layout images unless the matching downloaded bitmap is
        // non-null.
        final ImageView left21=(ImageView)  deleteDialogView.findViewById(R.id.lefle11);
        final ImageView left22=(ImageView)  deleteDialogView.findViewById(R.id.lefle12);
        final ImageView left23=(ImageView)  deleteDialogView.findViewById(R.id.lefle13);
        final ImageView left24=(ImageView)  deleteDialogView.findViewById(R.id.lefle14);
        if (fourBitmap!=null) {left24.setImageBitmap(fourBitmap); }
        if(linkFour.equals(getPackageName())) { if(defaultBitmap!=null) {left24.setImageBitmap(defaultBitmap); } }
        if (threeBitmap!=null) {left23.setImageBitmap(threeBitmap); }
        if(linkThree.equals(getPackageName())) { if(defaultBitmap!=null) {left24.setImageBitmap(defaultBitmap); } }
        if (twoBitmap!=null) {left22.setImageBitmap(twoBitmap); }
        if(linkTwo.equals(getPackageName())) { if(defaultBitmap!=null) { left24.setImageBitmap(defaultBitmap); } }
        if (oneBitmap!=null) {left21.setImageBitmap(oneBitmap); }
        if(linkOne.equals(getPackageName())) { if(defaultBitmap!=null) { left24.setImageBitmap(defaultBitmap); } }
        // One Animation instance is shared by all four views, so they animate together.
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.somet); left21.startAnimation(slideUp);
        left22.startAnimation(slideUp); left23.startAnimation(slideUp); left24.startAnimation(slideUp);
        final ImageView exit=(ImageView)  deleteDialogView.findViewById(R.id.exit);
        final ImageView cancel=(ImageView) deleteDialogView.findViewById(R.id.cancel);
        final ImageView exit4=(ImageView) deleteDialogView.findViewById(R.id.exit4);
        final ImageView rate=(ImageView) deleteDialogView.findViewById(R.id.rate);
        // exit4 and exit behave the same: both finish the activity and close the dialog.
        exit4.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { finish(); alertDialog.dismiss(); } });
        // Opens this app's own store entry through nave before closing the dialog.
        rate.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { nave(v); alertDialog.dismiss(); } });
        exit.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { finish(); alertDialog.dismiss(); } });
        // Sets dialogState back to 0 directly as well as through the dismiss listener.
        cancel.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dialogState=0; alertDialog.dismiss(); } });
        // If linkOne is longer than 6 characters, this opens fallbackLink when linkOne equals this
        // app's package name, and linkOne otherwise. For example, the initial "h" has length 1, so
        // the built-in id is opened. Any failure is swallowed, and the dialog closes either way.
        left21.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try {
                if(linkOne.length()>6) {
                    if (linkOne.equals(getPackageName())) { openPlayStoreApp(fallbackLink); } else { openPlayStoreApp(linkOne); }
                } else { openPlayStoreApp("devapps.Transparent"); } } catch (Exception e) {}
            alertDialog.dismiss(); } });
        // Same rule as left21, applied to linkTwo with its own built-in id.
        left22.setOnClickListener(new View.OnClickListener() {  @Override public void onClick(View v) { try {
                if(linkTwo.length()>6) {
                    if (linkTwo.equals(getPackageName())) { openPlayStoreApp(fallbackLink); } else { openPlayStoreApp(linkTwo); }
                } else { openPlayStoreApp("devapps.mycomputerthemefilemanager"); } } catch (Exception e) {}
            alertDialog.dismiss(); } });
        // Same rule as left21, applied to linkThree with its own built-in id.
        left23.setOnClickListener(new View.OnClickListener() {  @Override public void onClick(View v) { try {
                if(linkThree.length()>6) {
                    if (linkThree.equals(getPackageName())) { openPlayStoreApp(fallbackLink); } else { openPlayStoreApp(linkThree); }
                } else { openPlayStoreApp("devapps.mypdfscanner"); } } catch (Exception e) {}
            alertDialog.dismiss(); } });
        // Same rule as left21, applied to linkFour with its own built-in id.
        left24.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try {
                if(linkFour.length()>6) {
                    if (linkFour.equals(getPackageName())) { openPlayStoreApp(fallbackLink); } else { openPlayStoreApp(linkFour); }
                } else { openPlayStoreApp("devapps.daytoday.allinone.calculator"); } } catch (Exception e) {}
            alertDialog.dismiss(); } });

        // Clears the dim-behind flag and centres the dialog. These attributes take effect through
        // setAttributes before show().
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; wlp.gravity = Gravity.CENTER; alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Looks up the platform's "titleDivider" id by name at show time. If no view
                // matches, the null check skips the colour change.
                int dividerId = getResources().getIdentifier ( "titleDivider", "id", "android");
                View divider = alertDialog.findViewById(dividerId);
                if (divider != null) { divider.setBackgroundColor(Color.TRANSPARENT); }
            } }); window.setAttributes(wlp); alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); alertDialog.show();
    }  return false;
    }

    /**
     * Re-reads the shake setting and sets the button label with the same mapping as onCreate.
     */
    @Override  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key){   SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
        String ownkiss =settings.getString("ownkiss", "shake"); shakeButton = (Button) this.findViewById(R.id.moresha);
        if(ownkiss.equals("shake")) { shakeButton.setText("Disable Shake: Off"); } else { shakeButton.setText("Enable Shake: On"); }     }

    /**
     * Refreshes the label from the stored value each time the activity returns to the foreground.
     */
    @Override  public void onResume() { SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
        String ownkiss =settings.getString("ownkiss", "shake"); shakeButton = (Button) this.findViewById(R.id.moresha);
        if(ownkiss.equals("shake")) { shakeButton.setText("Disable Shake: Off"); } else { shakeButton.setText("Enable Shake: On"); } super.onResume();  }

    /**
     * Applies the same label refresh as onResume before the activity pauses.
     */
    @Override  public void onPause() {SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
        String ownkiss =settings.getString("ownkiss", "shake"); shakeButton = (Button) this.findViewById(R.id.moresha);
        if(ownkiss.equals("shake")) { shakeButton.setText("Disable Shake: Off"); } else { shakeButton.setText("Enable Shake: On"); } super.onPause();  }

    /**
     * For code 112 it reads the first result when one exists and then returns, taking no action.
     * Other request codes match no case.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {   case 112: { if (grantResults.length == 0) return; int storageResult = grantResults[0]; return; } } }

}
