/*
 * Listener interface a CameraSurface forwards to: the shutter, the raw picture, the JPEG picture
 * through onPictureTaken, and every preview frame.
 */
package app.wallpaper.cube;

import android.hardware.Camera;

/**
 * Receives what a CameraSurface's camera delivers: the shutter moment, the raw and JPEG picture
 * data, and each preview frame.
 */
public interface CameraCallback {
    void onPictureTaken(byte[] data, Camera camera);

    void onShutter();

    void onPreviewFrame(byte[] data, Camera camera);

    void onRawPicture(byte[] data, Camera camera);
}
