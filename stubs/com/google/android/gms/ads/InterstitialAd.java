// Stand-in for the ad service's full-screen ad (Google Mobile Ads); see README. It never loads an
// ad: isLoaded() stays false and loadAd calls nothing back (the splash screen loads again on each
// failure, so a failure callback would loop). It keeps its listener, so a test can play a close.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** No ad service here, so the unit is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Nothing checks that a unit was set, unlike the library, which throws if none was.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Only a loaded ad shows, and none ever loads here. */
    public void show() {
    }
}
