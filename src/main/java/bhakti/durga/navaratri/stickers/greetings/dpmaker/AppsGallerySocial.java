/*
 * Activity that adds a banner ad to its root layout and fills a grid with numbered banner
 * drawables. The adapter has no data array: grid position p maps to banner number p + 1. That
 * number names the drawable (sb1 for position 0) and is sent as the extra on a tap, so the count
 * and the drawable names must stay in step.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.wallpaper.cube.AdEventListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Greeting banner gallery. It shows the banners sb1 to sb35; a tap on banner N opens
 * AppFrbgSimpleActivity with the int extra "banner" = N, which then uses sbN as its background.
 */
public class AppsGallerySocial extends Activity {
    /**
     * Must not exceed the number of sbN drawables, since getView asks for every number from 1 up
     * to this value.
     */
    public static final int BANNER_COUNT = 35;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.appsgallerysocial);
        // The ad view is built in code and added to rootViewGroup after setContentView, so it is
        // appended after whatever that layout already holds.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventListener(this));
        LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
        layout.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        adView.loadAd(new AdRequest.Builder().build());

        GridView grid = (GridView) findViewById(R.id.bannerGrid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return BANNER_COUNT;
            }

            @Override
            public Object getItem(int position) {
                return position + 1;
            }

            @Override
            public long getItemId(int position) {
                return position + 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled ImageView when the grid passes one, so scrolling does not
                // create a view per cell; the cell height is 120 dp converted to pixels with the
                // screen density.
                ImageView image = convertView == null ? new ImageView(AppsGallerySocial.this) : (ImageView) convertView;
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Looks the drawable up by name at run time, so position 4 loads sb5.
                image.setImageResource(getResources().getIdentifier("sb" + (position + 1), "drawable", getPackageName()));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AppsGallerySocial.this, AppFrbgSimpleActivity.class);
                // position + 1 keeps the extra one-based, matching the sbN drawable the cell
                // shows.
                intent.putExtra("banner", position + 1);
                startActivity(intent);
            }
        });
    }
}
