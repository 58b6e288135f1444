// Stand-in for the ad service's listener (Google Mobile Ads); see README. The app's screens
// subclass it; the stand-in never calls it back by itself.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
