/*
 * Shows a full-screen splash while an interstitial ad loads, then moves on to MainActivity. A task
 * posted for 4 seconds shows the ad if it has loaded, and closing the ad then opens MainActivity;
 * if it has not loaded, the task opens MainActivity straight away. The task is cancelled on pause
 * and posted afresh on resume, and a second back press skips the wait and sets navigated so the
 * task opens nothing more.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.wallpaper.cube.AdEventListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {
    public InterstitialAd interstitialAd = null;
    /**
     * 0 until the second back press sets it to 11; any nonzero value keeps the task from showing
     * the ad or starting MainActivity.
     */
    public int navigated = 0;
    public int backPressCount = 0;
    public Handler handler;
    public Runnable splashTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdEventListener(this) {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Each failed load at once requests another, with no limit on retries.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                interstitialAd.isLoaded();

            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        handler = new Handler();
        // onResume, which runs after onCreate, removes this post and posts it again, so only one
        // copy is pending and the 4 seconds count from the latest resume.
        handler.postDelayed(splashTask = new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    if (navigated == 0) {
                        interstitialAd.show();
                    }

                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    if (navigated == 0) {
                        startActivity(intent);
                    }

                    finish();
                }
            }
        }, 4000);
    }

    /**
     * The delayed task waits while the splash is not in front, and its 4 seconds start again on
     * return.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(splashTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(splashTask);
        handler.postDelayed(splashTask, 4000);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only raises the count to 1; the second opens MainActivity and
            // resets it to 0, and the increment below leaves it at 1.
            if (backPressCount == 1) {
                navigated = 11;
                startActivity(new Intent(this, MainActivity.class));
                finish();
                backPressCount = 0;
            }
            backPressCount++;
        }
        return false;
    }
}
