/*
 * Shows a full-screen camera preview beneath a chosen frame image, and on capture merges the photo
 * and that frame into one JPEG. onCreate builds the preview surface and two overlay layouts. It
 * wires twelve frame buttons, each of which sets both the preview background and frameDrawable,
 * and it wires the capture button. The surface callbacks own the camera: surfaceCreated opens it,
 * surfaceChanged picks a preview size and starts the preview, and surfaceDestroyed releases it.
 * Capture runs CaptureTask, which shows progressDialog and calls takePicture. pictureCallback then
 * draws the frame over the decoded photo, writes the result to storage, offers a share chooser
 * when external storage is mounted, and restarts the preview.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

public class CameraActivity extends Activity implements SurfaceHolder.Callback
{
    /**
     * Set from the display in onCreate, then overwritten with the decoded photo's size in
     * pictureCallback, so after the first capture both hold the photo's dimensions rather than the
     * screen's.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Created fresh for each capture in CaptureTask.onPreExecute. Both CaptureTask.onPostExecute
     * and pictureCallback dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until surfaceCreated opens it, and again after a failed open or after surfaceDestroyed
     * releases it.
     */
    public Camera camera = null;
    public SurfaceView surfaceView = null;
    public SurfaceHolder surfaceHolder = null;
    /**
     * Shared gate between the capture button and the surface callbacks: true only after
     * startPreview succeeds, and cleared on capture, on stopPreview and on release.
     */
    public boolean previewRunning = false;
    public Display display = null;
    public LayoutInflater layoutInflater = null;
    public View currentView = null;
    public RelativeLayout.LayoutParams layoutParams = null;
    public Button captureButton = null;
    public ImageButton frameButton1, frameButton2, frameButton3, frameButton4, frameButton5, frameButton6, frameButton7, frameButton8, frameButton9, frameButton10, frameButton11, frameButton12;
    /**
     * Starts as R.drawable.frame and is replaced by whichever frame button was tapped last. It is
     * read only when a photo arrives, so a tap during capture affects that photo.
     */
    public Drawable frameDrawable;
    /**
     * Empty, as is rawPictureCallback below; only pictureCallback does any work for takePicture.
     */
    public Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback()
    {
        public void onShutter() {}
    };
    public Camera.PictureCallback rawPictureCallback = new Camera.PictureCallback()
    {
        public void onPictureTaken(byte[] data, Camera camera) {}
    };
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback()
    {
        // Receives the JPEG-compressed picture, since it is passed as takePicture's last callback.
        // Inside this method, camera names the parameter, which shadows the field.
        public void onPictureTaken(byte[] data, Camera camera)
        {
            progressDialog.dismiss();
            // Decodes at full camera resolution, so the bitmap's size is the picture size, not the
            // screen size.
            Bitmap background = BitmapFactory.decodeByteArray(data, 0, data.length);
            screenWidth = background.getWidth();
            screenHeight = background.getHeight();
            // A mutable ARGB_8888 copy target uses 4 bytes per pixel; for a 2048x1536 photo that
            // is 12,582,912 bytes, on top of the decoded background.
            Bitmap overlay = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            canvas.drawBitmap(background, 0.0F, 0.0F, null);
            // Stretches the frame over the whole photo whatever its own aspect ratio, so a
            // portrait frame applied to a landscape photo is distorted to fit.
            frameDrawable.setBounds(0, 0, screenWidth, screenHeight);
            FileOutputStream picOut;
            // Compares against the literal value of Environment.MEDIA_MOUNTED; the other branch
            // saves the framed photo to one fixed path in the app's files, replacing it each time.
            if (Environment.getExternalStorageState().equals("mounted") == true)
            {
                // Drawn after the photo, so only the frame's transparent areas let the photo show
                // through.
                frameDrawable.draw(canvas);
                File sdImageMainDirectory = new File(Environment.getExternalStorageDirectory() + "/foruframes/");
                sdImageMainDirectory.mkdirs();
                // Naming the file by the current millisecond count gives each capture its own file
                // in the directory.
                String filename = Long.toString(System.currentTimeMillis()) + ".jpg";
                Log.d("image", filename + "");
                File outFile = new File(sdImageMainDirectory, filename);
                try
                {
                    picOut = new FileOutputStream(outFile);
                    // Quality 80 on a 0–100 scale.
                    overlay.compress(Bitmap.CompressFormat.JPEG, 80, picOut);
                    Log.d("nrrrrrrrrrrrrrrrrrrrrrrrrrrro", "nnnnnnnnnnnnno");
                     try
                   {
                    // The share chooser is offered only on this branch, and only once the JPEG has
                    // been written to outFile.
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("image/jpg");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,"https://play.google.com/store/search?q=samplestudio.diwaliphotoframe");
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Valentains Day Camera & More apps by Sample Studio");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,  "Happy Valentains Day");
                    // Rebuilds the same directory and filename as outFile, so the attached Uri
                    // points at the file just written.
                    Uri img = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +"/foruframes/", filename));
                    Log.d("imageopen", filename + "");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, img);
                    startActivity(Intent.createChooser(emailIntent, "Send Email"));
                   }
                   catch(Exception e)
                   {
                       // A failed share leaves the saved file in place; execution still reaches
                       // the flush and close below.
                       Toast.makeText(getApplicationContext(), "Cannot share the photo", Toast.LENGTH_SHORT).show();
                       }
                    // If the FileOutputStream cannot be opened, control jumps to the catch, so
                    // nothing is saved and no share is offered.
                    picOut.flush();
                    picOut.close();
                }
                catch(FileNotFoundException fileIOException)
                {
                    Log.d("In Saving File", "" + fileIOException);
                }
                catch(IOException fileIOException)
                {
                    Log.d("In Saving File", "" + fileIOException);
                }
            }
            else
            {
                // No share chooser is offered on this branch; the image is only written to the
                // app's private files directory.
                Log.d("no", "nnnnnnnnnnnnno");
                frameDrawable.draw(canvas);
                String root = getFilesDir().toString();
                File myDir = new File(root + "/folder/subfolder");
                myDir.mkdirs();
                File file = new File(root + "/folder/subfolder/image.jpg");
                try
                {
                    FileOutputStream out = new FileOutputStream(file);
                    overlay.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                }
                catch(FileNotFoundException fileIOException)
                {
                    Log.d("In Saving File", "" + fileIOException);
                }
                catch(IOException fileIOException)
                {
                    Log.d("In Saving File", "" + fileIOException);
                }
            }
            // Runs whether or not saving succeeded. Setting previewRunning afterwards is what lets
            // the capture button work again.
            camera.startPreview();
            previewRunning = true;
            // Both bitmaps are released once the JPEG is written, since neither is used after this
            // callback.
            overlay.recycle();
            background.recycle();
        }
    };

    /**	Called when the activity is first created. */	 
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must run before setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        surfaceView = (SurfaceView)findViewById(R.id.cameraSurfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Needed for camera preview on older Android releases; later releases set this type
        // automatically and ignore the call.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        layoutInflater = LayoutInflater.from(getBaseContext());
        // Each inflated overlay covers the whole window
        // on top of the preview.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The two layouts are stacked over the preview in this order. Their buttons become
        // findable through findViewById because addContentView attaches them to the window.
        currentView = layoutInflater.inflate(R.layout.cambutton, null);
        addContentView(currentView, layoutParams);
        currentView = layoutInflater.inflate(R.layout.showfram, null);
        addContentView(currentView, layoutParams);
        // Used when a photo is taken before any frame button has been tapped.
        frameDrawable = getResources().getDrawable(R.drawable.frame);
        // All twelve buttons follow one pattern: button fmN sets drawable bgN as the SurfaceView
        // background shown on screen and as the frame composited at capture.
        frameButton1 = findViewById(R.id.fm1);
        frameButton1.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg1);
                    frameDrawable = getResources().getDrawable(R.drawable.bg1);
                }
            });
        frameButton2 = findViewById(R.id.fm2);
        frameButton2.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg2);
                    frameDrawable = getResources().getDrawable(R.drawable.bg2);
                }
            });
        frameButton3 = findViewById(R.id.fm3);
        frameButton3.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg3);
                    frameDrawable = getResources().getDrawable(R.drawable.bg3);
                }
            });
        frameButton4 = findViewById(R.id.fm4);
        frameButton4.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg4);
                    frameDrawable = getResources().getDrawable(R.drawable.bg4);
                }
            });
        frameButton5 = findViewById(R.id.fm5);
        frameButton5.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg5);
                    frameDrawable = getResources().getDrawable(R.drawable.bg5);
                }
            });
        frameButton6 = findViewById(R.id.fm6);
        frameButton6.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg6);
                    frameDrawable = getResources().getDrawable(R.drawable.bg6);
                }
            });
        frameButton7 = findViewById(R.id.fm7);
        frameButton7.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg7);
                    frameDrawable = getResources().getDrawable(R.drawable.bg7);
                }
            });
        frameButton8 = findViewById(R.id.fm8);
        frameButton8.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg8);
                    frameDrawable = getResources().getDrawable(R.drawable.bg8);
                }
            });
        frameButton9 = findViewById(R.id.fm9);
        frameButton9.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg9);
                    frameDrawable = getResources().getDrawable(R.drawable.bg9);
                }
            });
        frameButton10 = findViewById(R.id.fm10);
        frameButton10.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg10);
                    frameDrawable = getResources().getDrawable(R.drawable.bg10);
                }
            });
        frameButton11 = findViewById(R.id.fm11);
        frameButton11.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg11);
                    frameDrawable = getResources().getDrawable(R.drawable.bg11);
                }
            });
        frameButton12 = findViewById(R.id.fm12);
        frameButton12.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    surfaceView.setBackgroundResource(R.drawable.bg12);
                    frameDrawable = getResources().getDrawable(R.drawable.bg12);
                }
            });
        captureButton = findViewById(R.id.btnCapture);	
        captureButton.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // takePicture stops the preview and fails until pictureCallback restarts it.
                    if (camera != null && previewRunning)
                    {
                        previewRunning = false;
                        // The context passed in is not stored by the constructor; the task reaches
                        // the activity through CameraActivity.this instead.
                        new CaptureTask(getApplicationContext()).execute();
                    }
                }
            });
    }

    /**
     * Called after surfaceCreated and again on each size or format change. The preview is stopped
     * first because its parameters are changed below.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // No camera when surfaceCreated could not open it: the toast is all the user gets.
        if (camera == null) return;
        if (previewRunning)
        {
            camera.stopPreview();
            previewRunning = false;
        }
        Camera.Parameters parameters;
        try
        {
            parameters = camera.getParameters();
            // Sets a raw parameter key from the current configuration; anything other than
            // landscape counts as portrait.
            parameters.set("orientation", getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? "portrait" : "landscape");
            Iterator<Camera.Size> sizeIterator = parameters.getSupportedPreviewSizes().iterator();
            // If the supported list is empty, the loop never runs and the surface's own size is
            // requested.
            int bestWidth = width;
            int bestHeight = height;
            double thinDelta = Double.MAX_VALUE;
            // pick the supported preview size whose width is closest to the surface width
            while (sizeIterator.hasNext())
            {
                Camera.Size size = sizeIterator.next();
                // Only width is compared, and the strict less-than keeps the earliest of tied
                // sizes. For a 1080-wide surface with 1280x720, 960x540 and 1920x1080, the deltas
                // are 200, 120 and 840, so 960x540 is chosen, height included.
                if (Math.abs(size.width - width) < thinDelta)
                {
                    bestWidth = size.width;
                    bestHeight = size.height;
                    thinDelta = Math.abs(bestWidth - width);
                }
            }
            parameters.setPreviewSize(bestWidth, bestHeight);
            camera.setParameters(parameters);
            // An IOException here skips startPreview, leaving previewRunning false, so the capture
            // button does nothing until the surface changes again.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            previewRunning = true;
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder)
    {
        try
        {
            // Opens the first back-facing camera; a failed open leaves the field null.
            camera = Camera.open();
        }
        catch(RuntimeException runtimeException)
        {
            // With camera still null, surfaceChanged and surfaceDestroyed both return at once.
            Toast.makeText(getApplicationContext(), "Device camer is not working properly, please try after sometime.", Toast.LENGTH_LONG).show();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder)
    {
        if (camera == null) return;
        // Releasing lets other apps use the camera. Resetting the field lets the next
        // surfaceCreated reopen it and keeps the early returns accurate.
        camera.stopPreview();
        camera.release();
        camera = null;
        previewRunning = false;
    }

    /**
     * Wraps one capture: it shows progressDialog before requesting the picture and dismisses it
     * afterwards.
     */
    public class CaptureTask extends AsyncTask<Void, Object, Void>
    {
        public CaptureTask(Context ctx) {}

        public Void doInBackground(Void... params)
        {
            super.onPreExecute();
            // takePicture returns without waiting for the photo, so onPostExecute can dismiss the
            // dialog before pictureCallback receives the JPEG.
            camera.takePicture(shutterCallback, rawPictureCallback, pictureCallback);
            return null;
        }

        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            progressDialog.dismiss();
        }

        public void onPreExecute()
        {
            // Built with the activity as context, because a dialog needs an activity window to
            // show in.
            progressDialog = new ProgressDialog(CameraActivity.this);
            progressDialog.setMessage(" Loading Image.....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            super.onPreExecute();
        }
    }
}
