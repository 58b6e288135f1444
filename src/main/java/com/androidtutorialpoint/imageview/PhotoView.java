/*
 * ImageView that forces FIT_CENTER scaling; it offers only the constructor that layout inflation
 * uses.
 */
package com.androidtutorialpoint.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One page of MainActivityHz's pager: an ImageView that fits its picture inside the page.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
