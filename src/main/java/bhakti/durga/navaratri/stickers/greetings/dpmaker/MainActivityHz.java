/*
 * Pages through twelve drawable images with a swipe pager that shrinks and fades the pages beside
 * the current one, and adds a banner ad to the root layout in code. onCreate builds the ad first,
 * then gives the pager a PhotoPagerAdapter and a ZoomPageTransformer. The adapter is static and
 * reads only the static images array, so that array alone sets the page count and which image each
 * page shows. back and next each toast the current page index and then step one page within
 * indices 0 to 11; setwall only shows that toast.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.wallpaper.cube.AdEventListener;

import com.androidtutorialpoint.imageview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivityHz extends Activity {
    /**
     * Page order follows this array: position 0 shows z1 and position 11 shows z12.
     */
    public static int[] images = {
            R.drawable.z1, R.drawable.z2, R.drawable.z3, R.drawable.z4,
            R.drawable.z5, R.drawable.z6, R.drawable.z7, R.drawable.z8, R.drawable.z9, R.drawable.z10,
            R.drawable.z11, R.drawable.z12
    };

    public ViewPager viewPager;

    public static int[] getImages() {
        return images;
    }

    public void back(View v) {
        Toast.makeText(this, viewPager.getCurrentItem() + "", Toast.LENGTH_SHORT).show();
        // At index 0 the toast still appears but the page does not move.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    public void next(View v) {
        Toast.makeText(this, viewPager.getCurrentItem() + "", Toast.LENGTH_SHORT).show();
        // 11 is the last index of the twelve-entry images array; it is written as a number, not
        // read from images.length.
        if (viewPager.getCurrentItem() < 11) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5hz);
        // Request for ads
        AdView adView = new AdView(this);
        // The banner gets its unit id from string resources and an AdEventListener, is appended to
        // rootViewGroup at full width, and only then loads its first request.
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventListener(this));
        LinearLayout root = findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.addView(adView, layout);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        viewPager = findViewById(R.id.viewPager);

        // true asks the pager to draw pages from last to first.
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
        viewPager.setAdapter(new PhotoPagerAdapter());


    }

    public void setwall(View v) {
        Toast.makeText(this, viewPager.getCurrentItem() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates one PhotoView per page when the pager asks for it and removes it when the pager
     * drops it; the view itself is the key object handed back to the pager.
     */
    public static class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext(), null);
            photoView.setImageResource(getImages()[position]);
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the page view itself as its key.
            return view == object;
        }
    }

    /**
     * The pager calls this for each attached page as it scrolls; position is the page's offset
     * from the centre in page widths, 0 when centred and -1 or 1 one page away.
     */
    public class ZoomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                // Worked example at position -0.1: scaleFactor is max(0.85, 0.9) = 0.9, each
                // margin is 5% of its side, and alpha is 0.5 + (0.05 / 0.15) * 0.5, about 0.67;
                // from an offset of 0.15 out to 1 the scale stays at 0.85 and alpha at 0.5.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The shift is (1 - scaleFactor) / 2 times (width - height / 2), with opposite
                // signs on each side of centre; when the width is more than half the height, left
                // pages move right and right pages move left.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between 0.85 and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
