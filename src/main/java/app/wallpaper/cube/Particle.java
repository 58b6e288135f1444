/*
 * Models one sprite of the falling-image scene. The constructor places it just above the top edge
 * at a random column. It gets a random speed of 2 to 6 and a sideways drift of -1 to 1 per update.
 * update moves it one step and wraps it to the opposite edge at a fresh column, while reactTo
 * pulls it toward a touch. All particles share one bitmap-filtering Paint and one Random.
 */
package app.wallpaper.cube;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Random;

/**
 * One falling image of the wallpaper. It starts above the screen at a random column, falls (or
 * rises) with a little sideways drift and wraps round when it leaves the screen; once grabbed it
 * moves toward the touch point instead.
 */
public class Particle {
    public static Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private static final Random random = new Random();

    public float x;
    public float y;
    public Bitmap image;
    public boolean grabbed = false;

    private final int screenHeight;
    private final int screenWidth;
    private float speed;
    private float drift;

    public Particle(Bitmap image, int screenHeight, int screenWidth) {
        this.image = image;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.x = random.nextFloat() * (screenWidth - image.getWidth());
        this.y = -image.getHeight();
        this.speed = 2.0f + random.nextFloat() * 4.0f;
        this.drift = random.nextFloat() * 2.0f - 1.0f;
    }

    /**
     * One step: down when fallDown is set, else up. Off the bottom it starts again above the top
     * (off the top, below the bottom) at a new column.
     */
    public void update(boolean fallDown) {
        x += drift;
        if (fallDown) {
            y += speed;
            // It wraps only once the top edge has passed the screen height, so the image has fully
            // left the screen before it reappears.
            if (y > screenHeight) {
                y = -image.getHeight();
                x = random.nextFloat() * (screenWidth - image.getWidth());
            }
        } else {
            y -= speed;
            // Going up, it wraps when the bottom edge passes the top, that is when y drops below
            // minus the image height.
            if (y < -image.getHeight()) {
                y = screenHeight;
                x = random.nextFloat() * (screenWidth - image.getWidth());
            }
        }
    }

    /**
     * Moves the particle's center a fifth of the way toward the given point.
     */
    public void reactTo(float touchX, float touchY) {
        // With the centre at 100 and the touch at 200, x moves by 20; each repeated call closes a
        // fifth of the remaining gap.
        x += (touchX - (x + image.getWidth() / 2.0f)) / 5.0f;
        y += (touchY - (y + image.getHeight() / 2.0f)) / 5.0f;
    }
}
