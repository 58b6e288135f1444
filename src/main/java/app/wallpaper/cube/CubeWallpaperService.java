/*
 * Runs an Android live wallpaper whose engine paints full-screen bitmaps, a stream of particle
 * images, a drag-following overlay image and a perspective-projected wireframe whose points and
 * edges come from string-array resources. The engine constructor decodes bitmaps and applies the
 * saved preferences; onSurfaceChanged records the screen size, resets the particle list and starts
 * ThemeLoadTask, which swaps and rescales bitmaps on a worker thread. drawFrame locks the surface,
 * calls drawCube (which itself calls drawScene), calls drawScene again, posts the canvas and
 * reschedules itself through a Handler every 52 ms while visible. Touch drags move the overlay,
 * and GestureDetector's onDown marks nearby particles as grabbed. Screen size and shakeStyle live
 * on the service, so every engine it creates reads and writes the same values.
 */
package app.wallpaper.cube;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.util.StringConverter;
import bhakti.durga.navaratri.stickers.greetings.dpmaker.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Wallpaper service that hands out a new CubeEngine per onCreateEngine call; it is also passed as
 * the AnimationListener when an engine builds its Animator, and its refresh callback does nothing.
 */
public class CubeWallpaperService extends WallpaperService implements Animator.AnimationListener {
    /**
     * Decoded in the engine constructor from a resource at one eighth of its width and height; it
     * is held here on the service rather than on the engine.
     */
    public Bitmap background;
    /**
     * Written by each engine's onSurfaceChanged and read by drawScene, ThemeLoadTask and the
     * preference listener; it stays 0 until the first surface change, and scaling a bitmap to a 0
     * size throws, which those callers catch.
     */
    public int screenWidth;
    public int screenHeight;
    public Random random = new Random();
    /**
     * Picks which shake bitmap drawScene paints in "shake" mode: 0 gives shakeDefault, 1 to 6 give
     * shakeFrame1 to shakeFrame6, and any other value also leaves shakeDefault.
     */
    public int shakeStyle = 0;

    /**
     * Mutable point used twice: cubePoints hold the model coordinates read from resources, and
     * projectedPoints reuse the type for screen coordinates with z left at 0.
     */
    public static class Point3D {
        public float x;
        public float y;
        public float z;
    }

    /**
     * One wireframe line, given as two indices that must both be valid positions in cubePoints and
     * projectedPoints, or drawCube throws when it reaches the edge.
     */
    public static class Edge {
        public int startIndex;
        public int endIndex;
    }

    /**
     * Per-surface renderer: it owns all bitmaps, touch state, animation counters and the particle
     * list, runs its drawing on the Handler created with it, and rereads its settings whenever the
     * "cube2settings" preferences change.
     */
    public class CubeEngine extends Engine implements GestureDetector.OnGestureListener,
            SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Paints one layer stack on an origin moved to the surface centre: a fill, the scene via
         * drawScene, then the wireframe rotated by elapsed time about one axis and by the launcher
         * page offset about another, then steps the cyclic counters. It expects cubePoints,
         * projectedPoints and cubeEdges to be built by the preference listener first.
         */
        public void drawCube(Canvas canvas) {
            // The save here pairs with the restore at the end, so the centre translation does not
            // leak into the second drawScene call that drawFrame makes afterwards.
            canvas.save();
            // Moving the origin to the centre lets projected points near (0, 0) appear mid-screen;
            // with a 1080 by 1920 surface the origin moves to (540, 960).
            canvas.translate(this.centerX, this.centerY);
            // Black is painted first so the screen still has a full background when the colour
            // string below cannot be parsed.
            canvas.drawColor(Color.BLACK);
            // Seconds since the engine was built, used directly as a rotation angle in radians, so
            // one full turn takes about 6.28 seconds; for example 1.5 seconds of uptime gives a
            // 1.5 rad tilt.
            float elapsedRealtime = ((float) (SystemClock.elapsedRealtime() - this.startTime)) / 1000.0f;
            // Maps the launcher scroll offset (0 to 1) to an angle around zero: xOffset 0 gives
            // 1.0 rad, 0.5 gives 0, and 1 gives -1.0 rad.
            float pageAngle = (0.5f - this.xOffset) * 2.0f;

            // The fill runs once per edge; Color.parseColor throws IllegalArgumentException for a
            // string that is not a colour, such as the preference default "back31", and the empty
            // catch then leaves the black fill. With no edges nothing is painted here.
            for (Edge edge : this.cubeEdges) {
                try {
                    canvas.drawColor(Color.parseColor(this.backgroundColor));
                } catch (Exception e) {
                }
            }
            // drawScene runs here with the origin already at the centre, so the bitmaps it places
            // at (screen centre minus half size) land shifted by (centerX, centerY); drawFrame
            // calls it again untranslated, so its counters also advance twice per frame.
            drawScene(canvas);
            // Rotate every cube point over time and by the page offset, then project it.
            int length = this.cubePoints.length;
            // Worked case with time 0 and xOffset 0.5 (all sines 0, cosines 1) and point (100, 50,
            // 200): rotatedY = 50, depth = 200, divisor = 4 - 200/400 = 3.5, so the screen point
            // is (100/3.5, 50/3.5), about (28.6, 14.3). The index i is shared by both arrays,
            // which the listener keeps equal in length.
            for (int i = 0; i < length; i++) {
                Point3D point3D = this.cubePoints[i];
                float x = point3D.x;
                float y = point3D.y;
                float z = point3D.z;
                double sin = Math.sin(elapsedRealtime);
                double cos = Math.cos(elapsedRealtime);
                // Rotation about the x axis by the elapsed angle: y becomes z·sin + y·cos here,
                // and the matching depth line below becomes z·cos − y·sin.
                float rotatedY = (float) ((z * sin) + (cos * y));
                double pageSin = Math.sin(pageAngle);
                double depth = (float) ((z * cos) - (y * sin));
                double pageCos = Math.cos(pageAngle);
                // Perspective divisor: the depth after the page rotation, divided by 400, is
                // subtracted from 4, so points with larger depth get a smaller divisor and spread
                // further from the centre; a depth near 1600 would make the divisor approach 0.
                float divisor = 4.0f - (((float) ((pageCos * depth) - (pageSin * x))) / 400.0f);
                // Rotation about the vertical axis by pageAngle mixes x with the depth from the
                // time rotation, then divides by the same perspective term as y.
                this.projectedPoints[i].x = ((float) ((pageCos * x) + (pageSin * depth))) / divisor;
                this.projectedPoints[i].y = rotatedY / divisor;
                // Only the flat x and y are used when drawing, so z is cleared.
                this.projectedPoints[i].z = 0.0f;
            }
            // Each edge joins two projected points, in the white stroke paint.
            for (Edge edge : this.cubeEdges) {
                // Lines use the white, 2-pixel, round-capped stroke paint set up in the
                // constructor, and coordinates stay relative to the translated centre.
                Point3D start = this.projectedPoints[edge.startIndex], end = this.projectedPoints[edge.endIndex];
                canvas.drawLine(start.x, start.y, end.x, end.y, this.paint);
            }
            // Cycles 0 then 1 to 39: on reaching 40 it goes back to 1, not 0, so 0 is only seen
            // before the first wrap.
            this.frame++;
            if (this.frame == 40) {
                this.frame = 1;
            }
            // Cycles 0, 1, 2; pulsePhase below follows the same three-step pattern.
            this.swayPhase++;
            if (this.swayPhase == 3) {
                this.swayPhase = 0;
            }
            this.pulsePhase++;
            if (this.pulsePhase == 3) {
                this.pulsePhase = 0;
            }
            // Cycles 1 to 16 after the first pass, wrapping from 17 back to 1.
            this.spinPhase++;
            if (this.spinPhase == 17) {
                this.spinPhase = 1;
            }
            // Grows without a bound here; the preference listener and onSurfaceChanged reset it to
            // 0.
            this.tick++;
            // Cycles 1 to 6 after the first pass, wrapping from 7 back to 1.
            this.blinkPhase++;
            if (this.blinkPhase == 7) {
                this.blinkPhase = 1;
            }
            canvas.restore();
        }

        /**
         * Paints the bitmap layers, spawns, moves and draws particles, and draws the overlay at
         * the current drag point. Because it runs twice per frame, once translated inside drawCube
         * and once from drawFrame, every counter and particle step here advances twice per frame.
         */
        public void drawScene(Canvas canvas) {
            // A touch position counts only when both coordinates are positive; onTouchEvent stores
            // -1 outside a drag, so lastX and lastY keep the last drag point after release.
            float x = this.touchX;
            if (x > 0.0f) {
                float y = this.touchY;
                if (y > 0.0f) {
                    this.lastX = x;
                    this.lastY = y;
                }
            }
            // Half sizes use integer division, so a 201-pixel-high bitmap gives 100; the robot
            // bitmap must be non-null because this read is outside any try block.
            int halfHeight = this.robotBitmap.getHeight() / 2;
            int halfWidth = this.robotBitmap.getWidth() / 2;
            int screenCenterX = CubeWallpaperService.this.screenWidth / 2;
            int screenCenterY = CubeWallpaperService.this.screenHeight / 2;
            try {
                // Robot and backdrop share one origin and the backdrop is drawn second, so it
                // covers the robot wherever it is opaque; after loadThemeImages both fields hold
                // the same bitmap.
                canvas.drawBitmap(this.robotBitmap, screenCenterX - halfWidth, screenCenterY - halfHeight, this.paint);
                canvas.drawBitmap(this.backdropBitmap, screenCenterX - halfWidth, screenCenterY - halfHeight, this.paint);
                try {
                    // shakeMode holds the "ownkiss" preference; only the exact value "shake" adds
                    // the shake layer.
                    if (this.shakeMode.equals("shake")) {
                        Bitmap bitmap = this.shakeDefault;
                        if (CubeWallpaperService.this.shakeStyle == 0) {
                            bitmap = this.shakeDefault;
                        } else if (CubeWallpaperService.this.shakeStyle == 1) {
                            bitmap = this.shakeFrame1;
                        } else if (CubeWallpaperService.this.shakeStyle == 2) {
                            bitmap = this.shakeFrame2;
                        } else if (CubeWallpaperService.this.shakeStyle == 3) {
                            bitmap = this.shakeFrame3;
                        } else if (CubeWallpaperService.this.shakeStyle == 4) {
                            bitmap = this.shakeFrame4;
                        } else if (CubeWallpaperService.this.shakeStyle == 5) {
                            bitmap = this.shakeFrame5;
                        } else if (CubeWallpaperService.this.shakeStyle == 6) {
                            bitmap = this.shakeFrame6;
                        }
                        // The chosen shake bitmap may be null when its downsampled decode failed
                        // in the constructor; the inner catch then skips only this layer.
                        canvas.drawBitmap(bitmap, screenCenterX - halfWidth, screenCenterY - halfHeight, this.paint);
                    }
                } catch (Exception e) {
                }
                // Wraps at 10000 so the modulo test below never works on an overflowing value;
                // 10000 is a multiple of 5, so the spawn rhythm continues across the wrap.
                this.particleTick++;
                if (this.particleTick >= 10000) {
                    this.particleTick = 0;
                }
                // A new particle is added on every fifth call while fewer than 101 exist, so the
                // list tops out at 101; since this method runs twice per frame, one is added about
                // every 2.5 frames.
                if (this.particleTick % 5 == 0 && this.particles.size() < 101) {
                    // Each particle is built from the current particleImage and the screen size,
                    // so particles created after a theme change use the new image while older ones
                    // keep theirs.
                    this.particles.add(new Particle(this.particleImage, CubeWallpaperService.this.screenHeight, CubeWallpaperService.this.screenWidth));
                }
                // Only the first 50 list entries are moved and drawn, so with 101 stored particles
                // the last 51 stay idle.
                int min = Math.min(50, this.particles.size());
                for (int i = 0; i < min; i++) {
                    Particle particle = this.particles.get(i);
                    // A particle marked grabbed by onDown is steered toward the last press point
                    // instead of taking its normal step, whose direction follows the "falldown"
                    // preference.
                    if (particle.grabbed) {
                        particle.reactTo(this.downX, this.downY);
                    } else {
                        particle.update(this.fallDown);
                    }
                    // The "falls" preference only hides particles; they keep moving and spawning
                    // when it is not "enable".
                    if (this.fallsMode.equals("enable")) {
                        canvas.drawBitmap(particle.image, particle.x, particle.y, Particle.paint);
                    }
                }
            } catch (Exception e) {
            }
            // The overlay is drawn with its top-left corner at the drag point and only while a
            // drag is in progress, since other touch actions set touchX and touchY to -1.
            float overlayX = this.touchX;
            if (overlayX > 0.0f) {
                float overlayY = this.touchY;
                if (overlayY > 0.0f) {
                    this.lastX = overlayX;
                    this.lastY = overlayY;
                    canvas.drawBitmap(this.overlayBitmap, this.lastX, this.lastY, this.paint);
                }
            }
            try {
                // Repeats the last-point update so lastX and lastY track the drag even when
                // drawing the overlay above throws.
                if (this.touchX > 0.0f && this.touchY > 0.0f) {
                    this.lastX = this.touchX;
                    this.lastY = this.touchY;
                }
            } catch (Exception e) {
            }
        }

        /**
         * Records the press point and marks particles near it as grabbed; the detector calls this
         * from onTouchEvent on every ACTION_DOWN.
         */
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // The scan is bounded by maxBubbles (80 after onSurfaceChanged) and by the list size,
            // so it can reach particles beyond the first 50 that drawScene moves.
            for (int i = 0; i < Math.min(this.maxBubbles, this.particles.size()); i++) {
                Particle particle = this.particles.get(i);
                float particleCenterX = particle.x + (particle.image.getWidth() / 2.0f);
                float particleCenterY = particle.y + (particle.image.getHeight() / 2.0f);
                // A particle is grabbed when its centre lies within 80 pixels of the press on both
                // axes, but not when its centre x equals the press x exactly. For a 40 by 40 image
                // at (100, 100) the centre is (120, 120): a press at (180, 150) is 60 and 30 away
                // and grabs it, while one at (210, 120) is 90 away and does not.
                if (!particle.grabbed && Math.abs(particleCenterX - this.downX) <= 80.0f && Math.abs(particleCenterY - this.downY) <= 80.0f && particleCenterX != this.downX) {
                    particle.grabbed = true;
                }
            }
            // Returning true reports the press as handled to GestureDetector.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // The framework reports horizontal page scroll as 0 to 1; storing it and redrawing at
            // once makes the wireframe turn with the page without waiting for the next scheduled
            // frame.
            this.xOffset = xOffset;
            drawFrame();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // The changed key is ignored and every setting is reread, so the constructor can call
            // this with a null key to apply the stored values at start-up.
            String shape = sharedPreferences.getString("cube2_shape", "lipsch1");
            String background = sharedPreferences.getString("set_background", "back31");
            String sound = sharedPreferences.getString("set_sound", "Mute");
            String theme = sharedPreferences.getString("ownkiss", "cube");
            String name = sharedPreferences.getString("name", "Darling");
            String fallDirection = sharedPreferences.getString("falldown", "down");
            // Any value other than exactly "down" turns fallDown off.
            if (fallDirection.equals("down")) {
                this.fallDown = true;
            } else {
                this.fallDown = false;
            }
            this.fallsMode = sharedPreferences.getString("falls", "enable");
            // The current value is replaced only while it is non-empty; since the field starts as
            // "#FF0000", it takes the "set_background" value, but once an empty string is stored
            // later changes are ignored. soundName below follows the same rule.
            if (this.backgroundColor.length() > 0) {
                this.backgroundColor = background;
            }
            if (this.soundName.length() > 0) {
                this.soundName = sound;
            }
            shape.length();
            // An empty theme keeps the previous shakeMode, which both drawScene's "shake" check
            // and ThemeLoadTask's branch choice read.
            if (theme.length() > 0) {
                this.shakeMode = theme;
            }
            name.length();
            // The tick counter restarts with every settings change, and a fresh ThemeLoadTask then
            // reloads bitmaps for the new shakeMode on a worker thread.
            this.tick = 0;
            new ThemeLoadTask().execute(new String[]{" "});
            try {
                if (this.backgroundColor.length() > 0) {
                    // For "back31" the robot bitmap is decoded anew and scaled to the screen size;
                    // the "* 4 / 4" leaves each dimension unchanged. Before the first
                    // onSurfaceChanged the size is 0, createScaledBitmap throws, and the catch
                    // keeps the unscaled decode.
                    if (this.backgroundColor.equals("back31")) {
                        this.robotBitmap = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.android_robot_200);
                        this.robotBitmap = Bitmap.createScaledBitmap(this.robotBitmap, CubeWallpaperService.this.screenWidth * 4/ 4,CubeWallpaperService.this.screenHeight * 4/ 4, true);
                    }
                    this.backgroundColor.equals("random");
                }
            } catch (Exception e) {
            }
            Resources resources = CubeWallpaperService.this.getResources();
            // The wireframe is rebuilt on every settings change from two string-array resources
            // looked up by name at runtime.
            String pointsName = StringConverter.resourceName("cube", "points");
            // getIdentifier returns 0 when no array has that name, and getStringArray(0) then
            // throws Resources.NotFoundException, which this method does not catch.
            int pointsId = resources.getIdentifier(pointsName, "array", CubeWallpaperService.this.getPackageName());
            String linesName = StringConverter.resourceName("cube", "lines");
            int linesId = resources.getIdentifier(linesName, "array", CubeWallpaperService.this.getPackageName());
            String[] pointEntries = CubeWallpaperService.this.getResources().getStringArray(pointsId);
            int length = pointEntries.length;
            // Both arrays are replaced together with one length, which drawCube relies on when it
            // writes projectedPoints[i] for each cubePoints[i].
            this.cubePoints = new Point3D[length];
            this.projectedPoints = new Point3D[length];
            for (int i = 0; i < length; i++) {
                this.cubePoints[i] = new Point3D();
                this.projectedPoints[i] = new Point3D();
                // Each entry must be three numbers separated by single spaces, such as "-1 2.5 0";
                // a doubled space yields an empty token and Float.valueOf throws
                // NumberFormatException.
                String[] split = pointEntries[i].split(" ");
                this.cubePoints[i].x = Float.valueOf(split[0]);
                this.cubePoints[i].y = Float.valueOf(split[1]);
                this.cubePoints[i].z = Float.valueOf(split[2]);
            }
            String[] lineEntries = CubeWallpaperService.this.getResources().getStringArray(linesId);
            int lineCount = lineEntries.length;
            // Each line entry is two point indices separated by a single space; "0 1" joins the
            // first and second points, and an index outside the point array makes drawCube throw.
            this.cubeEdges = new Edge[lineCount];
            for (int i = 0; i < lineCount; i++) {
                this.cubeEdges[i] = new Edge();
                String[] split = lineEntries[i].split(" ");
                this.cubeEdges[i].startIndex = Integer.valueOf(split[0]);
                this.cubeEdges[i].endIndex = Integer.valueOf(split[1]);
            }
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // Runs on each size change: records the surface centre and shared screen size,
            // rescales the robot bitmap, resets counters and particles, restarts theme loading and
            // draws a frame, which also starts the redraw loop when visible.
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            // Half sizes in float, so an odd width such as 1081 gives 540.5; drawCube translates
            // to this point.
            this.centerX = width / 2.0f;
            this.centerY = height / 2.0f;
            // Written on the service rather than the engine, so a second engine with another
            // surface size overwrites the values the first one reads.
            CubeWallpaperService.this.screenWidth = width;
            CubeWallpaperService.this.screenHeight = height;
            try {
                this.robotBitmap = Bitmap.createScaledBitmap(this.robotBitmap, CubeWallpaperService.this.screenWidth * 4/ 4,CubeWallpaperService.this.screenHeight * 4/ 4, true);
            } catch (Exception e) {
            }
            try {
                // The service is passed as the Animator's listener; the created object is not
                // kept, and any exception from its constructor is swallowed.
                new Animator(CubeWallpaperService.this, 1.25d, 500L, CubeWallpaperService.this);
            } catch (Exception e) {
            }
            this.tick = 0;
            new ThemeLoadTask().execute(new String[]{" "});
            try {
                // The particle image goes back to this resource and the particle list starts
                // empty, so particles from the previous size are dropped and spawning begins
                // again.
                this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                this.particles = new ArrayList<>();
            } catch (Exception e) {
            }
            // Built here, so touches before the first surface change have no detector;
            // onTouchEvent forwards every event to it.
            this.gestureDetector = new GestureDetector(this);
            // Limit used only by onDown's grab scan.
            this.maxBubbles = 80;
            drawFrame();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // Returning false tells the detector the tap was not handled; no tap action exists.
            return false;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // Clearing visible stops drawFrame from rescheduling, and removing the queued runnable
            // stops the frame already posted from touching a destroyed surface.
            this.visible = false;
            this.handler.removeCallbacks(this.frameRunnable);
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            // Only a drag sets the touch position; down, up and cancel
            // reset it to -1, which hides the overlay in drawScene.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
            } else {
                this.touchX = -1.0f;
                this.touchY = -1.0f;
            }
            // The detector needs every event, including ACTION_DOWN, to call onDown with the press
            // position.
            this.gestureDetector.onTouchEvent(motionEvent);
            super.onTouchEvent(motionEvent);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Showing draws a frame at once, and drawFrame then keeps posting itself; hiding
            // removes the pending frame, and since visible is false no new one is posted.
            this.visible = visible;
            if (visible) {
                try {
                    drawFrame();
                } catch (Exception e) {
                }
            } else {
                this.handler.removeCallbacks(this.frameRunnable);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        /**
         * Background loader that swaps and rescales the engine's bitmaps for the current
         * shakeMode; it writes engine fields from a worker thread while the Handler thread keeps
         * drawing, so a frame may show old or new bitmaps.
         */
        public class ThemeLoadTask extends AsyncTask {
            @Override
            public void onProgressUpdate(Object[] values) {
                // Logs the first progress value under the "ANDRO_ASYNC" tag; the values must
                // actually be a String array for the cast to succeed.
                Log.d("ANDRO_ASYNC", ((String[]) values)[0]);
            }

            /**
             * Scales backdropBitmap2 to the screen, loads a themed set of bitmaps for "bg31" to
             * "bg320" or a file path otherwise, scales the seven shake frames, and finally makes
             * the robot bitmap the same object as the backdrop. Errors are swallowed, so a failure
             * partway leaves earlier fields updated and later ones as they were.
             */
            public String loadThemeImages() {
                try {
                    // This scale runs first and outside the inner try, so if it throws (for
                    // example with a 0 screen size) the theme bitmaps and shake frames are all
                    // skipped.
                    CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(CubeEngine.this.backdropBitmap2, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    try {

                        if (CubeEngine.this.shakeMode.equals("bg31")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.gs100);
                            // The loading bitmap is a square with both sides half the screen
                            // width, so a 1080-pixel-wide screen gives 540 by 540 whatever the
                            // screen height.
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg32")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg33")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n3),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ts100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg34")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n4),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg35")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n5),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg36")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n6),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg37")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n7),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ts100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg37")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n7),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg38")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n8),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ts100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg39")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n9),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg310")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n10),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg311")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n11),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg312")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n12),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ts100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg313")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n13),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg314")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n14),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg315")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n15),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg316")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n16),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ts100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg317")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n17),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg318")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n18),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.fg100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg319")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n19),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ts100);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else if (CubeEngine.this.shakeMode.equals("bg320")) {
                            CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n20),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                            CubeEngine.this.particleImage = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.f50);
                            CubeEngine.this.loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading),CubeWallpaperService.this.screenWidth / 2,CubeWallpaperService.this.screenWidth / 2,true);
                            CubeEngine.this.backdropBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg2),CubeWallpaperService.this.screenWidth,CubeWallpaperService.this.screenHeight,true);
                        } else {
                            // Any other value is treated as a path to an image file.
                            try {
                                // Values of three characters or fewer, like the default "no", skip
                                // the file decode and only rescale the current backdrop.
                                if (CubeEngine.this.shakeMode.length() > 3) {

                                    // decodeFile returns null when the path does not name a
                                    // readable image, and scaling null then throws into the
                                    // fallback below.
                                    CubeEngine.this.backdropBitmap = BitmapFactory.decodeFile(CubeEngine.this.shakeMode);
                                }
                                CubeEngine.this.backdropBitmap = Bitmap.createScaledBitmap(CubeEngine.this.backdropBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                            } catch (Exception e) {
                                // Fallback when the file path fails: for example shakeMode "shake"
                                // is five characters, decodeFile("shake") returns null, scaling
                                // throws, and the backdrop becomes the robot bitmap scaled to the
                                // screen.
                                CubeEngine.this.robotBitmap = Bitmap.createScaledBitmap(CubeEngine.this.robotBitmap, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                                CubeEngine.this.backdropBitmap = CubeEngine.this.robotBitmap;
                            }
                        }
                    } catch (OutOfMemoryError e) {
                    }

                    // The shake frames were decoded at one eighth size in the constructor and are
                    // stretched here to full screen; a null frame throws and stops the remaining
                    // ones.
                    CubeEngine.this.shakeDefault = Bitmap.createScaledBitmap(CubeEngine.this.shakeDefault, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    CubeEngine.this.shakeFrame1 = Bitmap.createScaledBitmap(CubeEngine.this.shakeFrame1, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    CubeEngine.this.shakeFrame2 = Bitmap.createScaledBitmap(CubeEngine.this.shakeFrame2, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    CubeEngine.this.shakeFrame3 = Bitmap.createScaledBitmap(CubeEngine.this.shakeFrame3, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    CubeEngine.this.shakeFrame4 = Bitmap.createScaledBitmap(CubeEngine.this.shakeFrame4, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    CubeEngine.this.shakeFrame5 = Bitmap.createScaledBitmap(CubeEngine.this.shakeFrame5, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                    CubeEngine.this.shakeFrame6 = Bitmap.createScaledBitmap(CubeEngine.this.shakeFrame6, CubeWallpaperService.this.screenWidth, CubeWallpaperService.this.screenHeight, true);
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                }
                // Runs after both catches, so even after a failure the robot and backdrop fields
                // end up holding the same bitmap object.
                CubeEngine.this.robotBitmap=CubeEngine.this.backdropBitmap;
                return null;
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Object doInBackground(Object[] params) {
                // The execute parameters are ignored; all inputs come from engine and service
                // fields.
                loadThemeImages();
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
            }
        }

        /**
         * Resolves a drawable by resource name in this package and returns its bitmap; a missing
         * name makes getIdentifier return 0 and the lookup throw, and a drawable that is not a
         * BitmapDrawable fails the cast.
         */
        public Bitmap loadBitmap(String name) {
            return ((BitmapDrawable) CubeWallpaperService.this.getResources().getDrawable(CubeWallpaperService.this.getResources().getIdentifier(name, "drawable", CubeWallpaperService.this.getPackageName())))
                    .getBitmap();
        }

        /**
         * Draws one frame and keeps the loop going: it is called from the posted runnable and also
         * directly by offset, size and visibility changes. Because it runs on the Handler's
         * looper, drawing and rescheduling never overlap with each other.
         */
        public void drawFrame() {
            SurfaceHolder surfaceHolder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null, for example when the surface is not ready, in which
                // case nothing is drawn but the frame is still rescheduled.
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    drawCube(canvas);
                    // This second scene pass draws on the untranslated canvas, on top of the
                    // wireframe drawn by drawCube.
                    drawScene(canvas);
                }
            } finally {
                // Unlocking in finally posts the canvas even when drawing throws; leaving it
                // locked would block later lockCanvas calls.
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Removing the pending runnable before posting keeps at most one frame queued, so
            // direct calls from onOffsetsChanged or onVisibilityChanged do not start extra
            // parallel loops.
            this.handler.removeCallbacks(this.frameRunnable);
            if (this.visible) {
                // 52 ms between frames gives about 19 frames per second, not counting the drawing
                // time itself.
                this.handler.postDelayed(this.frameRunnable, 52);
            }
        }

        /**
         * Upper bound on how many particles onDown checks; set to 80 in onSurfaceChanged and 0
         * before that.
         */
        public int maxBubbles;
        public SharedPreferences prefs;
        /**
         * Last horizontal page offset from onOffsetsChanged, in the framework's 0 to 1 range; it
         * starts at 0, which drawCube turns into a 1.0 rad page angle.
         */
        public float xOffset;
        /**
         * Gate for rescheduling in drawFrame; it starts false, so no loop runs until the wallpaper
         * becomes visible or the surface changes.
         */
        public boolean visible;
        /**
         * Call counter for drawScene's spawn rule, kept in 0 to 9999.
         */
        public int particleTick = 0;

        public Edge[] cubeEdges;
        /**
         * Surface centre, set in onSurfaceChanged and used as drawCube's origin.
         */
        public float centerX;
        public float centerY;
        /**
         * Last ACTION_DOWN position, used both to pick particles to grab and as the point grabbed
         * particles react to.
         */
        public float downX;
        public float downY;
        public int swayPhase = 0;
        public int spinPhase = 0;
        /**
         * Baseline from elapsedRealtime taken in the constructor; drawCube's rotation angle is the
         * seconds since this moment.
         */
        public long startTime;
        /**
         * Reflects the "falldown" preference and is passed to each particle's update step.
         */
        public boolean fallDown = true;
        /**
         * Last positive drag position, starting at (150, 150) from the constructor.
         */
        public float lastX;
        public float lastY;
        /**
         * Current drag position, or -1 when no drag is in progress; the -1 sentinel is what hides
         * the overlay.
         */
        public float touchX = -1.0f;
        public float touchY = -1.0f;
        /**
         * Scene bitmaps drawn centred by drawScene; ThemeLoadTask replaces them, and the first is
         * also the fallback source for the robot bitmap.
         */
        public Bitmap backdropBitmap, backdropBitmap2;
        public GestureDetector gestureDetector;
        public int frame = 0;
        /**
         * Model points parsed from the points array, paired by index with projectedPoints.
         */
        public Point3D[] cubePoints;
        /**
         * Drawn first in drawScene; after each ThemeLoadTask run it refers to the same bitmap as
         * backdropBitmap.
         */
        public Bitmap robotBitmap;
        /**
         * Created with the engine, so frames run on the looper of the thread that built it.
         */
        public final Handler handler = new Handler();
        public int blinkPhase = 0;

        /**
         * Stroke paint for wireframe lines and for the scene bitmaps; stroke settings do not
         * affect bitmap drawing.
         */
        public final Paint paint = new Paint();

        /**
         * Decodes all resource bitmaps, sets up the stroke paint and start time, then registers
         * for preference changes and applies the current settings. Field initializers run before
         * this body, so the listener call at the end sees the default strings such as "#FF0000"
         * and "no".
         */
        public CubeEngine() {
            this.lastX = 150.0f;
            this.lastY = 150.0f;
            try {
                // Four rows of eight face bitmaps built from the e1 to e4 resources; any failure
                // in this try leaves the remaining face, top, side and spark entries null.
                this.faceGrid = new Bitmap[4][8];
                this.faceGrid[0][0] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[0][1] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[0][2] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[0][3] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[0][4] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[0][5] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[0][6] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[0][7] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[1][0] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[1][1] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[1][2] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[1][3] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[1][4] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[1][5] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[1][6] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[1][7] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[2][0] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[2][1] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[2][2] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[2][3] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[2][4] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[2][5] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[2][6] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[2][7] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[3][0] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[3][1] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[3][2] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[3][3] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e4);
                this.faceGrid[3][4] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e3);
                this.faceGrid[3][5] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e2);
                this.faceGrid[3][6] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e1);
                this.faceGrid[3][7] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.e4);
                this.topBitmaps = new Bitmap[4];
                for (int i = 0; i < this.topBitmaps.length; i++) {
                    this.topBitmaps[i] = loadBitmap("a" + (i + 1));
                }
                this.sideBitmaps = new Bitmap[4];
                // The loop bound reads topBitmaps.length, which equals sideBitmaps' length of 4,
                // so it loads "c1" to "c4".
                for (int i = 0; i < this.topBitmaps.length; i++) {
                    this.sideBitmaps[i] = loadBitmap("c" + (i + 1));
                }
                // Twenty Spark objects, each reset with the same arguments right after creation.
                this.sparks = new Spark[20];
                for (int i = 0; i < this.sparks.length; i++) {
                    this.sparks[i] = new Spark();
                    this.sparks[i].reset(-100, -20, -100, 0);
                }
            } catch (Exception e) {
            }
            // Ten balloon bitmaps decoded outside any try, so a failure here propagates out of the
            // constructor; the first two and the last two entries repeat the same resource.
            this.balloons = new Bitmap[10];
            this.balloons[0] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon1);
            this.balloons[1] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon1);
            this.balloons[2] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon2);
            this.balloons[3] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon3);
            this.balloons[4] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon4);
            this.balloons[5] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon5);
            this.balloons[6] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon6);
            this.balloons[7] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon7);
            this.balloons[8] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon8);
            this.balloons[9] = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.ballon8);
            // Stays null if a decode below throws before the overlay line is reached.
            this.overlayBitmap = null;
            try {
                this.robotBitmap = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.android_robot_200);
                this.backdropBitmap = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1);
                this.backdropBitmap2 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.bg1);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 8 decodes each bitmap at one eighth of its width and height,
                // one sixty-fourth of the pixels, to keep the seven shake frames and the service
                // background small.
                options.inSampleSize = 8;
                try {
                    this.shakeDefault = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n6, options);
                    this.shakeFrame1 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n4, options);
                    this.shakeFrame2 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n5, options);
                    this.shakeFrame3 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n3, options);
                    this.shakeFrame4 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n2, options);
                    this.shakeFrame5 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n1, options);
                    // Errors, including OutOfMemoryError, are swallowed so a missing shake frame
                    // does not stop the overlay and background decodes after this block.
                    this.shakeFrame6 = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n20, options);
                } catch (Exception | OutOfMemoryError e) {
                }
                this.overlayBitmap = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.t120);
                BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.loading);
                CubeWallpaperService.this.background = BitmapFactory.decodeResource(CubeWallpaperService.this.getResources(), R.drawable.n10, options);
            } catch (Exception e) {
            }
            // White anti-aliased stroke, 2 pixels wide with round caps, used for the wireframe
            // lines.
            this.paint.setColor(Color.WHITE);
            this.paint.setAntiAlias(true);
            this.paint.setStrokeWidth(2.0f);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setStyle(Paint.Style.STROKE);
            this.startTime = SystemClock.elapsedRealtime();
            // Private preferences named "cube2settings"; the listener must be unregistered in
            // onDestroy, which it is.
            this.prefs = CubeWallpaperService.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            this.prefs.registerOnSharedPreferenceChangeListener(this);
            // Applying settings here builds the wireframe arrays before any frame is drawn; with
            // the screen size still 0, the "back31" scaling inside throws and is caught.
            onSharedPreferenceChanged(this.prefs, null);
        }

        /**
         * Ten balloon bitmaps decoded in the constructor.
         */
        public Bitmap[] balloons;
        /**
         * Posted by drawFrame after each frame and removed on hide, surface loss and destroy,
         * which is what stops the loop.
         */
        public final Runnable frameRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        /**
         * Shake layers chosen by the service's shakeStyle; decoded small in the constructor and
         * stretched to screen size by ThemeLoadTask.
         */
        public Bitmap shakeDefault, shakeFrame1, shakeFrame2, shakeFrame3, shakeFrame4, shakeFrame5, shakeFrame6;
        public Bitmap overlayBitmap;
        /**
         * Square bitmap half the screen width per side, set by the themed branches of
         * ThemeLoadTask.
         */
        public Bitmap loadingBitmap;
        public Bitmap[] topBitmaps;
        public Bitmap[] sideBitmaps;
        public Bitmap[][] faceGrid;
        /**
         * Mirrors the "ownkiss" preference; "shake" enables the shake layer, "bg31" to "bg320"
         * pick a resource theme, and longer other values are tried as an image file path.
         */
        public String shakeMode = "no";
        public int tick = 0;
        public Spark[] sparks;
        public Bitmap particleImage;
        /**
         * Colour string for drawCube's fill; after the first settings pass it holds the
         * "set_background" value.
         */
        public String backgroundColor = "#FF0000";
        public int pulsePhase = 0;
        public String soundName = "kiss";

        /**
         * Null until onSurfaceChanged creates it, so drawScene's particle code throws and is
         * caught before that.
         */
        public ArrayList<Particle> particles;

        /**
         * Mirrors the "falls" preference; only "enable" draws particles.
         */
        public String fallsMode = "enable";

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The wallpaper framework delivers onTouchEvent only after touch events are enabled
            // here.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the frame loop and unregisters the listener so settings changes no longer
            // reach a destroyed engine.
            this.handler.removeCallbacks(this.frameRunnable);
            this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Projected screen coordinates written by drawCube, same length and index order as
         * cubePoints.
         */
        public Point3D[] projectedPoints;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        // Each call builds a fresh engine, so its constructor's bitmap decoding and preference
        // read happen again for every engine, such as a preview and the home-screen wallpaper.
        return new CubeEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
