/*
 * SurfaceView that owns a Camera for as long as its surface exists. The camera is opened on
 * construction, released in surfaceDestroyed, and opened again in surfaceCreated if it was
 * released. Each creation attaches the holder as the preview display, routes every preview frame
 * to the callback and starts the preview. The callbacks forward without null checks, so
 * setCallback must be called before the surface is created or a picture is taken.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import app.wallpaper.cube.CameraCallback;

/**
 * Live camera preview. The camera is opened in the constructor, so a busy or missing camera
 * throws there; the preview runs while the surface exists, and shutter, raw, JPEG and preview
 * frames go to the CameraCallback set with setCallback.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public CameraCallback callback;

    public CameraSurface(Context context) {
        super(context);
        camera = Camera.open();
        getHolder().addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS, which older Android versions need for a camera preview.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void setCallback(CameraCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses the camera field directly, so this and takePicture work only while the surface exists;
     * between surfaceDestroyed and the next surfaceCreated the field is null.
     */
    public void startPreview() {
        camera.startPreview();
    }

    public void takePicture() {
        // The camera delivers the shutter first, then raw, then JPEG; raw goes to onRawPicture and
        // the JPEG to onPictureTaken.
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                callback.onShutter();
            }
        }, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                callback.onRawPicture(data, camera);
            }
        }, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                callback.onPictureTaken(data, camera);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera was released when the surface last went away; take it again on return.
        if (camera == null)
            camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                callback.onPreviewFrame(data, camera);
            }
        });
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview callback is cleared and the preview stopped before release, so no more
        // frames reach the callback; setting the field to null is what makes surfaceCreated open
        // the camera again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
