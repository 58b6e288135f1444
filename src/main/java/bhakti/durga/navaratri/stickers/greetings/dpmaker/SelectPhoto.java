/*
 * Offers twelve background choices and opens the camera screen for the chosen one. Each choice
 * stores its number, "1" to "12", under the "cam" key of the "cam" preferences with "is" set to
 * false, commits, and starts MyCuteTeddyCamera, whose onCreate reads that key to pick the matching
 * bg drawable. Choices 1 and 2 are buttons wired in onCreate; bg3 to bg12 are public methods
 * taking a View, the form a layout onClick attribute calls. A banner ad is added to the root
 * layout in code.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.wallpaper.cube.AdEventListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SelectPhoto extends Activity {
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selectsanta);
        // The banner gets its unit id from string resources and an AdEventListener, is appended to
        // rootViewGroup at full width, and then loads its first request.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventListener(this));
        LinearLayout linearLayout = findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(adView, layout);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // These two buttons carry choices 1 and 2.
        Button bg1Button = findViewById(R.id.record_start_stop);
        Button bg2Button = findViewById(R.id.record_start_stop1);
        bg1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored string must be one that MyCuteTeddyCamera.onCreate compares, or the
                // camera shows no background; commit writes it to storage before the camera
                // starts.
                android.content.SharedPreferences.Editor editor = SelectPhoto.this.getSharedPreferences(
                        "cam", MODE_PRIVATE).edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "1");
                editor.commit();
                // This screen is not finished, so going back from the camera returns here.
                Intent intent = (new Intent()).setClass(
                        SelectPhoto.this, MyCuteTeddyCamera.class);
                SelectPhoto.this.startActivity(intent);
            }
        });

        bg2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.content.SharedPreferences.Editor editor = SelectPhoto.this.getSharedPreferences(
                        "cam", MODE_PRIVATE).edit();
                editor.putBoolean("is", false);
                editor.putString("cam", "2");
                editor.commit();
                Intent intent = (new Intent()).setClass(
                        SelectPhoto.this, MyCuteTeddyCamera.class);
                SelectPhoto.this.startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Same steps as the buttons in onCreate with the value "3"; bg4 to bg12 follow, each with its
     * own number.
     */
    public void bg3(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "3");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }


    public void bg4(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "4");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    public void bg5(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "5");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    public void bg6(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "6");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);

        SelectPhoto.this.startActivity(intent);
    }

    public void bg7(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "7");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    public void bg8(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "8");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    public void bg9(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "9");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    /**
     * The camera compares whole strings, so "10" selects bg10 and is not taken for "1".
     */
    public void bg10(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "10");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    public void bg11(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "11");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

    /**
     * "12" is the highest value the camera maps, to bg12.
     */
    public void bg12(View view) {
        android.content.SharedPreferences.Editor editor = SelectPhoto.this
                .getSharedPreferences("cam", MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cam", "12");
        editor.commit();
        Intent intent = (new Intent()).setClass(SelectPhoto.this,
                MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(intent);
    }

}
