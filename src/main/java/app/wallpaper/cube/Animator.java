/*
 * Runs a fixed-length animation by reposting one Runnable on the main looper's Handler. The
 * constructor works out how many steps fit in the duration and posts the first tick at once. Each
 * tick refreshes the listener before it decides whether to post itself again.
 */
package app.wallpaper.cube;

import android.content.Context;
import android.os.Handler;

/**
 * Short timed animation on the main looper: calls refresh() on its listener at once and then every
 * interval until the duration has passed.
 */
public class Animator {
    /**
     * Told to redraw on every step of the animation.
     */
    public interface AnimationListener {
        void refresh();
    }

    private final Handler handler;
    private final AnimationListener listener;
    private final long interval;
    private final long steps;
    private long step = 0;

    /**
     * Starts at once: duration in seconds, interval between steps in milliseconds. For 1.25 s at
     * 500 ms the listener is refreshed at 0, 500 and 1000 ms.
     */
    public Animator(Context context, double duration, long interval, AnimationListener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.listener = listener;
        this.interval = interval;
        // Counts the whole intervals in the duration, truncated: 1250 / 500 gives 2, and the tick
        // then runs steps + 1 times.
        this.steps = (long) (duration * 1000.0d / interval);
        handler.post(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.refresh();
            // The count goes up after the refresh, which is what adds the extra refresh at time
            // zero.
            step++;
            if (step <= steps) {
                handler.postDelayed(this, interval);
            }
        }
    };
}
