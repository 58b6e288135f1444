/*
 * Shows a bundled HTML page of tips in a full-screen WebView with a banner ad, and lets the user
 * share the page's text through the system share sheet. onCreate does all the work in order. It
 * sets up the window and the ad, configures the WebView and wires the share button. It then picks
 * one asset page, loads it by URL and opens the same asset as a stream. The stream's bytes are
 * turned into plain text in the shareText field, which the share button's listener reads when
 * tapped.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.wallpaper.cube.AdEventListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class Beautytipslist extends Activity
implements TextToSpeech.OnInitListener
{

  /**
   * Plain text built at the end of onCreate from the chosen asset. The share listener reads this
   * field at click time, so it gets the final stripped text even though the listener is attached
   * before the text exists.
   */
  public String shareText;
  /**
   * Stream over the asset picked in the switch. It is opened there, read once into bArray and
   * closed before onCreate returns.
   */
  public InputStream paramInputStream;
  /**
   * Raw bytes of the asset, sized from the stream's available() count.
   */
  public byte[] bArray;
  /**
   * Share button from the layout; tapping it sends shareText.
   */
  public ImageView share;

  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Must be requested before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Hides the status bar so the page and ad fill the whole screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.beautylist);
    // The banner is built in code rather than in the layout: its unit ID comes from resources and
    // its size is fixed. It is added to the root group before its request is loaded.
    final AdView localAdView = new AdView(this);
    localAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
    localAdView.setAdSize(AdSize.BANNER);
    localAdView.setAdListener(new AdEventListener(this));
    ((LinearLayout)findViewById(R.id.rootViewGroup)).addView(localAdView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    localAdView.loadAd(new AdRequest.Builder().build());
    share=(ImageView)findViewById(R.id.share);
    WebView localWebView = (WebView)findViewById(R.id.chapweb);
    // JavaScript is enabled for the loaded pages, and LOAD_NO_CACHE makes each load skip the
    // cache.
    localWebView.getSettings().setJavaScriptEnabled(true);
    localWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    localWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Sends a plain-text ACTION_SEND intent through a chooser. EXTRA_TEXT takes the value of
    // shareText when the button is tapped, not when the listener is created.
    share.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Insert Subject Here");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(sharingIntent, "Insert share chooser title here"));
			
		}

	});
    
    String serverUrl;
    switch(1){
    case 0:serverUrl="file:///android_asset/english.html";
        localWebView.loadUrl(serverUrl);
        // The layout's background shows behind the page.
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("english.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 1:serverUrl="file:///android_asset/badshahindi.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("badshahindi.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 2:serverUrl="file:///android_asset/diwali2.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("diwali2.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 3:serverUrl="file:///android_asset/for_dry_skin.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("for_dry_skin.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 4:serverUrl="file:///android_asset/curd.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("curd.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 5:serverUrl="file:///android_asset/glowing_skin.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("glowing_skin.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 6:serverUrl="file:///android_asset/soften_neck.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("soften_neck.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 7:serverUrl="file:///android_asset/pumpkin_face_pack .html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("pumpkin_face_pack .html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 8:serverUrl="file:///android_asset/turmeric_powder.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("turmeric_powder.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 9:serverUrl="file:///android_asset/under_eye_wrinkles.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("under_eye_wrinkles.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
                
    case 10:serverUrl="file:///android_asset/remove_dark_dnderarm.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("remove_dark_dnderarm.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 11:serverUrl="file:///android_asset/winter_care.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("winter_care.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 12:serverUrl="file:///android_asset/beautiful_feet.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("beautiful_feet.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 13:serverUrl="file:///android_asset/elbow_bleach.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("elbow_bleach.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 14:serverUrl="file:///android_asset/oats_face_pack.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("oats_face_pack.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 15:serverUrl="file:///android_asset/egg_beautiful_skin.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("egg_beautiful_skin.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    
    case 16:serverUrl="file:///android_asset/orange_peel.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("orange_peel.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 17:serverUrl="file:///android_asset/olive_oil.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("olive_oil.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 18:serverUrl="file:///android_asset/hair_tips.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("hair_tips.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 19:serverUrl="file:///android_asset/dry_hair.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("dry_hair.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 20:serverUrl="file:///android_asset/dandruff_cure.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("dandruff_cure.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 21:serverUrl="file:///android_asset/potato_Any_hair_problem.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("potato_Any_hair_problem.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    case 22:serverUrl="file:///android_asset/removin_hair_of_upper_lips.html";
        localWebView.loadUrl(serverUrl);
        localWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
        paramInputStream = getAssets().open("removin_hair_of_upper_lips.html");
        } catch (IOException e) {
        Log.v("1", "" + e);
        }
    break;
    
    }
    
    // If available() throws, size stays 0, a zero-length buffer is read and the shared text ends up
    // empty.
    int size=0;
    // available() gives the number of bytes the stream reports as readable without blocking. The
    // buffer gets that size, and one read() call then fills it.
    try {
    size = this.paramInputStream.available();
    } catch (IOException e) {
    e.printStackTrace();
    }
    this.bArray = new byte[size];
    try {
    this.paramInputStream.read(this.bArray);
    } catch (IOException e) {
    e.printStackTrace();
    }
    try {
    // The stream is closed once its bytes are in bArray; nothing reads it afterwards.
    paramInputStream.close();
    } catch (IOException e) {
    e.printStackTrace();
    }
    // Strip markup and style rules so only plain text is shared
    shareText=new String(bArray);
    // The reluctant <.*?> removes each tag on its own, so "<b>Tip</b> one" becomes "Tip one". A
    // greedy <.*> would delete everything from the first < to the last > on a line.
    shareText=shareText.replaceAll("<.*?>", "");
    // Brace blocks such as "{ color: red; }" are removed. Because . does not match line breaks, a
    // block spanning several lines stays in place.
    shareText=shareText.replaceAll("\\{.*?\\}","");
    // replaceFirst removes only the first "div", such as a selector whose braces were stripped
    // above. Later occurrences, including any in the page text, remain.
    shareText=shareText.replaceFirst("div", "");
    // The dot in "p.padding" is a regex wildcard, so this drops the first match of p, then any one
    // character, then padding.
    shareText=shareText.replaceFirst("p.padding","");
  }
  
  /**
   * Callback of TextToSpeech.OnInitListener; the body is empty, so the status is ignored.
   */
  @Override
  public void onInit(int status)
  {
  }

}
