// Stand-in for the ad service's banner view (Google Mobile Ads); see README. It is an empty view
// that never loads an ad, so it takes no height in the layout it is added to.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** No ad service here, so the unit is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The size is ignored here, while the library's AdView takes it as the banner's size.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /** No ad service here: nothing loads and no callback follows. */
    public void loadAd(AdRequest request) {
    }
}
