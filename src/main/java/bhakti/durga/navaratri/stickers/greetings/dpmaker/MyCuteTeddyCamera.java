/*
 * Runs a full-screen landscape camera preview, optionally under one of twelve background images,
 * and saves the pictures it takes to files. onCreate reads the "cam" string that SelectPhoto
 * stores in the "cam" preferences to choose the rotated background, then initCamera places a
 * CameraSurface in the cam1 frame and registers this activity as its callback. A touch asks the
 * surface for a picture; onPictureTaken writes the bytes to a file chosen by captureStep and, at
 * step 0, opens Change and ends this activity. After each capture a background timing thread is
 * started and the preview is restarted.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.wallpaper.cube.CameraCallback;

public class MyCuteTeddyCamera extends Activity implements
        CameraCallback {
    /**
     * Read by the timing thread started in onPictureTaken, which stops early once this is false;
     * the constructor sets it true.
     */
    public boolean running;
    /**
     * Budget for that thread's loop: it adds 10 per 2 ms sleep, so 1000 allows 100 sleeps, about
     * 200 ms.
     */
    public int timeout;
    public FrameLayout previewContainer;
    /**
     * Selects the branch in onPictureTaken: 0 saves PlayPhoto1.jpg and moves on to Change, 1 to 3
     * save PlayPhoto2 to PlayPhoto4 and advance, and step 3 wraps back to 0. onTouchEvent takes
     * pictures only below 4 and rebuilds the camera at exactly 4.
     */
    public int captureStep = 0;
    public CameraSurface cameraSurface = null;
    /**
     * Starts at 0; onTouchEvent raises it only after takePicture returns without throwing.
     */
    public int captured = 0;

    /**
     * previewContainer stays null until onCreate finds cam1, so initCamera must not be called
     * before that.
     */
    public MyCuteTeddyCamera() {
        previewContainer = null;
        running = true;
        timeout = 1000;
    }

    /**
     * If the CameraSurface constructor throws, cameraSurface keeps its earlier value (null on the
     * first call); if adding the view throws, setCallback is skipped. Either way the failure ends
     * in the toast.
     */
    public final void initCamera() {
        try {
            cameraSurface = new CameraSurface(this);
            previewContainer.addView(cameraSurface, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cameraSurface.setCallback(this);
        } catch (Exception e) {
            Toast.makeText(this, "Camaera busy plesae try after some time",9).show();
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            if (captureStep == 0) {
                java.io.FileOutputStream fileoutputstream = null;
                // The mounted check picks the external storage root or the app's private files
                // directory; both use the same file name, so each step-0 capture overwrites the
                // one before it.
                boolean mounted = "mounted".equals(Environment
                        .getExternalStorageState());
                // A failed save is told, and the next touch takes the picture again; the rethrow
                // skips the next screen, which would show no photo or an old one.
                try {
                    if (mounted)
                        fileoutputstream = new java.io.FileOutputStream(
                                Environment.getExternalStorageDirectory()
                                        + "/PlayPhoto1.jpg");
                    else

                        fileoutputstream = new java.io.FileOutputStream(getFilesDir()
                                .getAbsolutePath() + "/PlayPhoto1.jpg");

                    fileoutputstream.write(data);
                    fileoutputstream.close();
                    if (mounted)
                        BitmapFactory.decodeFile(Environment
                                .getExternalStorageDirectory() + "/PlayPhoto1.jpg");
                } catch (Exception e) {
                    Toast.makeText(this, "Cannot save the photo", Toast.LENGTH_SHORT).show();
                    captured = 0;
                    // The rethrown exception lands in the outer catch, which prints it;
                    // startPreview at the end still runs, so the preview returns for the retry.
                    throw e;
                }

                Intent intent = new Intent();
                intent.setClass(this, Change.class);
                startActivity(intent);
                // finish removes the camera screen, so going back from Change does not return
                // here.
                finish();

            } else if (captureStep == 1) {
                // Steps 1 to 3 write to fixed /sdcard paths whatever the storage state, then store
                // the step reached under the "cam" key that onCreate reads.
                java.io.FileOutputStream fileoutputstream = new java.io.FileOutputStream(
                        "/sdcard/PlayPhoto2.jpg");
                fileoutputstream.write(data);
                fileoutputstream.close();
                captureStep = captureStep + 1;
                android.content.SharedPreferences.Editor editor = getSharedPreferences(
                        "cam", MODE_PRIVATE).edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "two");
                editor.commit();

            } else if (captureStep == 2) {
                java.io.FileOutputStream fileoutputstream = new java.io.FileOutputStream(
                        "/sdcard/PlayPhoto3.jpg");
                fileoutputstream.write(data);
                fileoutputstream.close();
                captureStep = captureStep + 1;
                android.content.SharedPreferences.Editor editor = getSharedPreferences(
                        "cam", MODE_PRIVATE).edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "thr");
                editor.commit();
            } else if (captureStep == 3) {

                java.io.FileOutputStream fileoutputstream = new java.io.FileOutputStream(
                        "/sdcard/PlayPhoto4.jpg");
                fileoutputstream.write(data);
                fileoutputstream.close();
                // Step 3 resets to 0, so the next capture takes the PlayPhoto1 path again.
                captureStep = 0;

                android.content.SharedPreferences.Editor editor = getSharedPreferences(
                        "cam", MODE_PRIVATE).edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "four");
                editor.commit();

            }

            // Counts up to timeout in steps of 10 with a 2 ms sleep each time, so it lasts about
            // 200 ms at the default 1000, or less once running is false; an interrupt ends it
            // quietly. Nothing joins or waits on it, so startPreview below runs at once.
            Thread th = new Thread() {
                @Override
                public void run() {
                    try {
                        int i = 0;
                        do {
                            if (!running || i >= timeout)
                                break;
                            Thread.sleep(2L);
                            if (running)
                                i += 10;
                        } while (true);
                    } catch (InterruptedException interruptedexception) {
                    } catch (Throwable throwable) {
                        throw throwable;
                    }

                }

            };
            th.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every branch, including a failed save caught above, so the preview restarts
        // for the next picture.
        cameraSurface.startPreview();
    }

    /**
     * No work is done on the shutter, preview frame or raw picture events.
     */
    @Override
    public void onShutter() {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.cam);
        getString(R.string.app_name);
        SharedPreferences sharedPreferences = getSharedPreferences("cam", MODE_PRIVATE);
        sharedPreferences.edit();
        // An empty default means no choice was stored and no background is shown; only the exact
        // strings "1" to "12" map to bg1 to bg12, and any other value, such as the step names
        // onPictureTaken stores, leaves imageview2 as the layout set it.
        String cam = sharedPreferences.getString("cam", "");
        if (cam.length() > 0) {
            if (cam.equals("1")) {

                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);
                // Each branch rotates its drawable by 270 degrees into a filtered copy, which
                // swaps its sides (400 by 600 pixels becomes 600 by 400), and shows that copy in
                // imageview2 after making it visible.
                Matrix mat=new Matrix();
                mat.postRotate(270);
                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);

            } else if (cam.equals("2")) {

                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);

                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg2);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);

            } else if (cam.equals("3")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);


                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg3);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);

            } else if (cam.equals("4")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);


                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg4);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);
            } else if (cam.equals("5")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);

                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg5);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);
            } else if (cam.equals("6")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);

                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg6);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);

            } else if (cam.equals("7")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);

                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg7);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);

            } else if (cam.equals("8")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);

                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg8);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);

            } else if (cam.equals("9")) {

                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);


                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg9);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);
            } else if (cam.equals("10")) {


                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);


                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg10);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);
            } else if (cam.equals("11")) {

                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);


                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg11);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);
            } else if (cam.equals("12")) {

                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);

                Matrix mat=new Matrix();
                mat.postRotate(270);


                Bitmap bm= BitmapFactory.decodeResource(getResources(), R.drawable.bg12);
                Bitmap bm2=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),mat,true);
                imageview.setImageBitmap(bm2);
            }
        }
        // Must be set before initCamera, which adds the preview surface to this frame.
        previewContainer = (FrameLayout) findViewById(R.id.cam1);
        initCamera();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        // captured is set to 1 after the first takePicture and is cleared only when its save fails,
        // so later touches do not call takePicture here again.
        if (captureStep < 4)
            try {
                if (captured == 0) {
                    // If takePicture throws, for example with no surface, the catch swallows it
                    // and captured stays 0, so the next touch tries again.
                    cameraSurface.takePicture();
                    captured = 1;
                }
            } catch (Exception e) {
            }
        // Both toasts show on every touch, whether or not a picture was requested.
        Toast.makeText(this, "Saveing & Loading Image",9).show();
        Toast.makeText(this, "Saveing & Loading Image",9).show();
        // At step 4 the camera is rebuilt in cam1 and a picture is taken directly, without the
        // captured check.
        if (captureStep == 4) {
            captureStep = 0;
            previewContainer = (FrameLayout) findViewById(R.id.cam1);
            initCamera();
            cameraSurface.takePicture();
        }
        return super.onTouchEvent(motionevent);
    }

    @Override
    public void onRawPicture(byte[] data, Camera camera) {

    }

}
