/*
 * Base ad listener that holds the Context it was created with, so subclasses that override ad
 * callbacks can reach their screen.
 */
package app.wallpaper.cube;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that the screens subclass for their banner and interstitial callbacks; it keeps the
 * screen it was made for.
 */
public class AdEventListener extends AdListener {
    public final Context context;

    public AdEventListener(Context context) {
        this.context = context;
    }
}
