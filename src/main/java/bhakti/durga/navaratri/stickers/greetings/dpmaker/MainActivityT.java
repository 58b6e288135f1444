/*
 * Converts Latin-letter typing into text in the language picked in a spinner and shows the result
 * in a TextView, from which it can be copied, shared, mailed, sent as a message, saved to a file
 * or returned to the calling activity. onCreate fills three lookup maps per language and files
 * them in mapHm under the language name plus "v", "c" or "d": vowels standing alone, consonants,
 * and the form a vowel takes right after a consonant. A TextWatcher on the edit field and the
 * Transliterator inner class run the same conversion step on each change of input length. Both
 * read and write the shared fields d, t, aste, flag21, nn and history, so a run of one changes
 * what the other sees next. Banner and interstitial ads are set up in onCreate, and the back key
 * requests the interstitial before finishing.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.wallpaper.cube.AdEventListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivityT extends Activity implements AdapterView.OnItemSelectedListener {
	public String myKeyHV;
	public String firstLetter;
	public String inputText;
	public EditText txt1;
	public String myDirectory;
	/**
	 * p1 is the one character before the letters being matched and p the two characters before
	 * them; a vowel counts as following a consonant when either of them is a consonant key.
	 */
	public String p1;
	public String p;
	/**
	 * Set to 1 when the newest character is not an ASCII letter. That character is then appended
	 * to d as it is, and every map lookup for that step is skipped. It is reset to 0 at the start
	 * of each step.
	 */
	public int flag1;
	/**
	 * Newest character of the input. It is only updated when the input grew, so after a deletion
	 * it still holds the last character seen on growth.
	 */
	public String s_vowel;
	public int fg;
	/**
	 * Set in onCreate; saveText joins it with strSDCardPath to build the folder that saved files
	 * go to.
	 */
	public String externalStoragePath;
	public String strSDCardPath;
	public Spinner spinner;
	public Typeface tf;
	public int flg_commaHV;
	public TextView t1;
	public String myKey;
	public AdView adViewb;
	public InterstitialAd interstitial = null;
	/**
	 * Looks up a language's maps by spinner_name plus a suffix. A name with no entry here makes
	 * mapHm.get return null, and the conversion step then fails at the key-list lines, which sit
	 * outside its try block.
	 */
	public HashMap <String,HashMap<String,String>> mapHm = new HashMap <String,HashMap<String,String>>(); 
	/**
	 * Each language has three maps keyed by one or two Latin letters, and several keys, such as
	 * "aa" and "A", often share one value. All of them are filled once in onCreate and not changed
	 * afterwards.
	 */
	public HashMap <String,String> hindiHmV = new HashMap <String,String>(); 
	public HashMap <String,String> hindiHmC = new HashMap <String,String>(); 
	public HashMap <String,String> hindiHmD = new HashMap <String,String>(); 
	public HashMap <String,String> kannadaHmV = new HashMap <String,String>(); 
	public HashMap <String,String> kannadaHmC = new HashMap <String,String>(); 
	public HashMap <String,String> kannadaHmD = new HashMap <String,String>(); 
	public HashMap <String,String> tamilHmV = new HashMap <String,String>(); 
	public HashMap <String,String> tamilHmC = new HashMap <String,String>(); 
	public HashMap <String,String> tamilHmD = new HashMap <String,String>(); 
	public HashMap <String,String> teluguHmV = new HashMap <String,String>(); 
	public HashMap <String,String> teluguHmC = new HashMap <String,String>(); 
	public HashMap <String,String> teluguHmD = new HashMap <String,String>(); 
	public HashMap <String,String> malayalamHmV = new HashMap <String,String>(); 
	public HashMap <String,String> malayalamHmC = new HashMap <String,String>(); 
	public HashMap <String,String> malayalamHmD = new HashMap <String,String>(); 
	public HashMap <String,String> englishHmV = new HashMap <String,String>(); 
	public HashMap <String,String> englishHmC = new HashMap <String,String>(); 
	public HashMap <String,String> englishHmD = new HashMap <String,String>(); 
	public HashMap <String,String> banglaHmV = new HashMap <String,String>(); 
	public HashMap <String,String> banglaHmC = new HashMap <String,String>(); 
	public HashMap <String,String> banglaHmD = new HashMap <String,String>(); 
	public HashMap <String,String> punjabiHmV = new HashMap <String,String>(); 
	public HashMap <String,String> punjabiHmC = new HashMap <String,String>(); 
	public HashMap <String,String> punjabiHmD = new HashMap <String,String>(); 
	public HashMap <String,String> oriyaHmV = new HashMap <String,String>(); 
	public HashMap <String,String> oriyaHmC = new HashMap <String,String>(); 
	public HashMap <String,String> oriyaHmD = new HashMap <String,String>(); 
	public HashMap <String,String> gujaratiHmV = new HashMap <String,String>(); 
	public HashMap <String,String> gujaratiHmC = new HashMap <String,String>(); 
	public HashMap <String,String> gujaratiHmD = new HashMap <String,String>(); 
	/**
	 * Used only as a folder name segment in the path where saved files go.
	 */
	public String l_tel = "telugu-message";
	// last one or two typed Latin characters
	public String aste = "";
	// converted text so far
	public String d = "";
	// pending converted text of the current syllable
	public String t = "";
	/**
	 * Whole input of the current growth step; the two-letter window, p1 and p are all cut from its
	 * end.
	 */
	public String fullText = "";
	/**
	 * Length of the current input. It is compared with nn to tell growth, shrink and no change
	 * apart.
	 */
	public int len = 0;
	/**
	 * Input length at the end of the previous step. Growth means len > nn and deletion means len <
	 * nn; equal lengths leave d and t untouched.
	 */
	public int nn = 0;
	/**
	 * Growth steps push d + t, and a deletion pops the last entry and restores d from the entry
	 * before it. After typing "k" then "ka", the list ends with both outputs, and deleting the "a"
	 * brings back the output shown for "k".
	 */
	public ArrayList history = new ArrayList();
	/**
	 * Despite the names, these three lists hold the keys of whichever language is selected. They
	 * are rebuilt at the start of every step, so a spinner change takes effect on the next step.
	 */
	public ArrayList alHindiC = new ArrayList();
	public ArrayList alHindiV = new ArrayList();
	public ArrayList alHindiD = new ArrayList();
	/**
	 * Set to 1 when the last step left a one-letter match open that the next letter may extend
	 * into a two-letter key such as "kh" or "aa". Set to 0 when the next letter starts a fresh
	 * lookup. A two-letter match clears it, and each deletion flips it.
	 */
	public int flag21 = 0;
	public int flag = 0;
	/**
	 * Spinner entries in display order. Each name is the prefix of three mapHm keys, and the
	 * spinner position indexes this array.
	 */
	public String[] h_checkList = {"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
	/**
	 * Name of the selected language. It starts at the first spinner entry and is also handed to
	 * the help screen.
	 */
	public String spinner_name = "Hindi";

	/**
	 * Clears the conversion state shared by Transliterator and the watcher. The view, the edit
	 * field and the spinner are left alone, and spinner_name keeps the language the spinner shows.
	 * nn goes to 0 even if the edit field still holds text, so the next edit there counts as growth.
	 */
	public void resetState() {
		aste="";
		d="";
		t="";
		fullText="";
		len=0;
		nn=0;
		// These are new empty lists, not the two " " entries that onCreate adds. A first deletion
		// after a reset therefore meets a history of one entry and sets d to empty.
		history=new ArrayList();
		alHindiC=new ArrayList();
		alHindiV=new ArrayList();
		alHindiD=new ArrayList();
		flag21=0;
		flag=0;
		// The spinner adapter still holds the array built in onCreate, while the listener indexes
		// this new one. The two arrays must list the same names in the same order.
		h_checkList=new String[] {"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada","Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
	}

	/**
	 * Returns the view's text, including the space the conversion puts on each side, under the
	 * extra "hindi" with RESULT_OK, then closes. Leaving any other way keeps the RESULT_CANCELED
	 * set in onCreate.
	 */
	public void addtext(View v){
		Intent intent = new Intent();
		intent.putExtra("hindi", ((TextView)findViewById(R.id.texts)).getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Subject and body are the view's text, which holds a space on each side.
	 */
	public void sendMail(View v){
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);     
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, " ");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, t1.getText().toString());
		emailIntent.putExtra(Intent.EXTRA_TEXT, t1.getText().toString());
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	/**
	 * Offers the view's text, surrounding spaces included, as plain text through the system
	 * chooser.
	 */
	public void shareText(View v){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = t1.getText().toString();
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	/**
	 * Writes the view's text as UTF-8 to a new file named after the current time in milliseconds
	 * plus ".txt". The folder is external storage plus strSDCardPath, and mkdirs runs here on that
	 * full path. Two saves in the same millisecond write to the same name. Any exception is
	 * printed, and then no toast appears.
	 */
	public void saveText(View v){
		String inTxt = ((TextView)findViewById(R.id.texts)).getText().toString();
		try {
			File filedir = new File(externalStoragePath + "/" + strSDCardPath);
			filedir.mkdirs();
			File file = new File(filedir, Long.toString(System.currentTimeMillis()) + ".txt");
			FileOutputStream outStream = new FileOutputStream(file);
			outStream.write(inTxt.getBytes("UTF-8"));
			outStream.close();
			Toast.makeText(getApplicationContext(),"File is Saved in  "+file,Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The toast shows before the copy is made. The clip holds the view's text with its surrounding
	 * spaces, under the label "label".
	 */
	public void copyText(View v){
		Toast.makeText(getApplicationContext(),"Copy to clipboard",Toast.LENGTH_SHORT).show();
		String inTxt = ((TextView)findViewById(R.id.texts)).getText().toString();
		ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("label", inTxt);
		clipboard.setPrimaryClip(clip);
	}

	/**
	 * Opens the help screen for the language now selected, passing its name as "paramName".
	 */
	public void helpText(View v){
		Intent intent = new Intent(MainActivityT.this, HelpMainActivityT.class);
		intent.putExtra("paramName", spinner_name);
		this.startActivity(intent);
	}

	/**
	 * Opens a messaging app with the view's text as the draft body, passed through the "sms_body"
	 * extra. No recipient is set.
	 */
	public void sendText(View v){
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
		sendIntent.putExtra("sms_body", t1.getText().toString());
		sendIntent.setType("vnd.android-dir/mms-sms");
		startActivity(sendIntent);
	}

	/**
	 * Each sample button clears the shared state first, so the run starts from an empty d, t and
	 * history, and Transliterator clears it again when it ends. The view keeps the converted
	 * sample, but nn is then 0, so the next edit in the field rebuilds the output from nothing and
	 * replaces it.
	 */
	public void but(View v){
		resetState();
		new Transliterator("sample name");
	}

	/**
	 * Same as but, with a longer sample. Its digits, commas and other non-letters take the flag1
	 * path and appear in the output unchanged.
	 */
	public void but1(View v){
		resetState();
		new Transliterator("sample friend 1st time I saw you I was scared to touch you 1st time I touched you I was scared to kiss you 1st time I kiss you I was scared to love you,But now that I love you I\u2019m scared to lose you");
	}

	/**
	 * Runs a list of words through the converter for whichever language is selected at the time.
	 */
	public void but2(View v){
		resetState();
		new Transliterator("sample user telugu oriya Bangla gujarati kannada malayalam tamil hindi Panjabi  inglis");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maint);
		// The banner is created in code, added after the existing children of the root layout, and
		// asked to load.
		adViewb = new AdView(this);
		adViewb.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		adViewb.setAdSize(AdSize.BANNER);
		adViewb.setAdListener(new AdEventListener(this));
		LinearLayout root = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		root.addView(adViewb, params); // add to root element
		adViewb.loadAd(new AdRequest.Builder().build());

		// The interstitial is created here but only loaded from onKeyDown. Its listener shows it
		// as soon as a load succeeds.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
		interstitial.setAdListener(new AdEventListener(this) {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
		// Any exit other than addtext, the back key included, reports RESULT_CANCELED to the
		// caller.
		setResult(RESULT_CANCELED);
		fg=0;
		history.clear();
		t1 = (TextView) findViewById(R.id.texts);
		t1.setTypeface(tf, Typeface.BOLD);
		t1.setText("");
		flag=0;
		txt1 = (EditText) findViewById(R.id.edit_message);
		Intent intent = getIntent();
		String action = intent.getAction();

		spinner = (Spinner) findViewById(R.id.spinner);
		// Application of the Array to the Spinner
		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, h_checkList);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerArrayAdapter);
		spinner.setOnItemSelectedListener(this);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// position indexes h_checkList, the same names the adapter was built from.
				spinner_name = h_checkList[position];
				TextView txtView = (TextView) findViewById(R.id.texts);
				// Changing language clears d, t, the history and the view. nn keeps the edit
				// field's length, so the next edit there is still seen as growth or deletion.
				txtView.setText("");
				d="";
				t="";
				history.clear();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		// onCreate makes myDirectory and its tmp subfolder as relative paths, while saveText makes
		// the same path again under externalStoragePath. java.io.File collapses the doubled slash
		// that the trailing slash of myDirectory and "/tmp/" produce.
		externalStoragePath = Environment.getExternalStorageDirectory().toString();
		myDirectory = "ro/" + l_tel + "/";
		File fIleDirectory = new File(myDirectory);
		if(!fIleDirectory.exists())
			fIleDirectory.mkdirs();
		strSDCardPath = myDirectory + "/tmp/";
		File tmpDirectory = new File(strSDCardPath);
		if(!tmpDirectory.exists()){
			tmpDirectory.mkdirs();}
		// Two placeholder entries. The sample run at the end of onCreate ends with resetState,
		// which swaps history for an empty list before any typing reaches the watcher.
		history.add(" ");
		history.add(" ");
		// English consonant keys map each letter to itself, so the consonant lookup copies letters
		// through. Each letter waits in t until the next step moves it into d.
		englishHmC.put("a","a");
		englishHmC.put("b","b");
		englishHmC.put("c","c");
		englishHmC.put("d","d");
		englishHmC.put("e","e");
		englishHmC.put("f","f");
		englishHmC.put("g","g");
		englishHmC.put("h","h");
		englishHmC.put("i","i");
		englishHmC.put("j","j");
		englishHmC.put("k","k");
		englishHmC.put("l","l");
		englishHmC.put("m","m");
		englishHmC.put("n","n");
		englishHmC.put("o","o");
		englishHmC.put("p","p");
		englishHmC.put("q","q");
		englishHmC.put("r","r");
		englishHmC.put("s","s");
		englishHmC.put("t","t");
		englishHmC.put("u","u");
		englishHmC.put("v","v");
		englishHmC.put("w","w");
		englishHmC.put("x","x");
		englishHmC.put("y","y");
		englishHmC.put("z","z");
		englishHmC.put("A","A");
		englishHmC.put("B","B");
		englishHmC.put("C","C");
		englishHmC.put("D","D");
		englishHmC.put("E","E");
		englishHmC.put("F","F");
		englishHmC.put("G","G");
		englishHmC.put("H","H");
		englishHmC.put("I","I");
		englishHmC.put("J","J");
		englishHmC.put("K","K");
		englishHmC.put("L","L");
		englishHmC.put("M","M");
		englishHmC.put("N","N");
		englishHmC.put("O","O");
		englishHmC.put("P","P");
		englishHmC.put("Q","Q");
		englishHmC.put("R","R");
		englishHmC.put("S","S");
		englishHmC.put("T","T");
		englishHmC.put("U","U");
		englishHmC.put("V","V");
		englishHmC.put("W","W");
		englishHmC.put("X","X");
		englishHmC.put("Y","Y");
		englishHmC.put("Z","Z");
		// The English vowel and sign maps hold only the empty key. No letter ever matches them, so
		// English letters only ever go through the consonant lookup.
		englishHmV.put("", "");
		englishHmD.put("", "");
		// Vowel values used when a vowel does not follow a consonant. One-letter and two-letter
		// keys coexist, such as "a" and "aa": the one-letter form is shown first and is replaced
		// when the second letter arrives.
		hindiHmV.put("a", "\u0905");
		hindiHmV.put("aa", "\u0906");
		hindiHmV.put("A", "\u0906");
		hindiHmV.put("i", "\u0907");
		hindiHmV.put("I", "\u0908");
		hindiHmV.put("ee", "\u0908");
		hindiHmV.put("u", "\u0909");
		hindiHmV.put("U", "\u090a");
		hindiHmV.put("R", "\u090b");
		hindiHmV.put("e", "\u090f");
		hindiHmV.put("E", "\u090f");
		hindiHmV.put("ai", "\u0910");
		hindiHmV.put("o", "\u0913");
		hindiHmV.put("O", "\u0913");
		hindiHmV.put("ou", "\u0914");
		hindiHmV.put("aM", "\u0905\u0902");
		hindiHmV.put("aH", "\u0905\u0903");
		// Every Hindi consonant value is two characters, and all of them end in the same
		// character. A following vowel cuts that last character off, so the code trims d or t by
		// one before adding the vowel's d-map form. A two-letter consonant such as "kh" cuts both
		// characters of the one-letter form.
		hindiHmC.put("k", "\u0915\u094d");
		hindiHmC.put("kh", "\u0916\u094d");
		hindiHmC.put("K", "\u0916\u094d");
		hindiHmC.put("g", "\u0917\u094d");
		hindiHmC.put("gh", "\u0918\u094d");
		hindiHmC.put("G", "\u0918\u094d");
		hindiHmC.put("q", "\u0919\u094d");
		hindiHmC.put("Q", "\u0919\u094d");
		hindiHmC.put("c", "\u091a\u094d");
		hindiHmC.put("ch", "\u091a\u094d");
		hindiHmC.put("C", "\u091b\u094d");
		hindiHmC.put("Ch", "\u091b\u094d");
		hindiHmC.put("j", "\u091c\u094d");
		hindiHmC.put("z", "\u091c\u094d");
		hindiHmC.put("jh", "\u091d\u094d");
		hindiHmC.put("J", "\u091d\u094d");
		hindiHmC.put("zh", "\u091d\u094d");
		hindiHmC.put("Z", "\u091d\u094d");
		hindiHmC.put("w", "\u091e\u094d");
		hindiHmC.put("W", "\u091e\u094d");
		hindiHmC.put("T", "\u091f\u094d");
		hindiHmC.put("Th", "\u0920\u094d");
		hindiHmC.put("D", "\u0921\u094d");
		hindiHmC.put("Dh", "\u0922\u094d");
		hindiHmC.put("N", "\u0923\u094d");
		hindiHmC.put("t", "\u0924\u094d");
		hindiHmC.put("th", "\u0925\u094d");
		hindiHmC.put("d", "\u0926\u094d");
		hindiHmC.put("dh", "\u0927\u094d");
		hindiHmC.put("n", "\u0928\u094d");
		hindiHmC.put("p", "\u092a\u094d");
		hindiHmC.put("ph", "\u092b\u094d");
		hindiHmC.put("P", "\u092b\u094d");
		hindiHmC.put("f", "\u092b\u094d");
		hindiHmC.put("F", "\u092b\u094d");
		hindiHmC.put("b", "\u092c\u094d");
		hindiHmC.put("bh", "\u092d\u094d");
		hindiHmC.put("B", "\u092d\u094d");
		hindiHmC.put("m", "\u092e\u094d");
		hindiHmC.put("y", "\u092f\u094d");
		hindiHmC.put("Y", "\u092f\u094d");
		hindiHmC.put("r", "\u0930\u094d");
		hindiHmC.put("l", "\u0932\u094d");
		hindiHmC.put("L", "\u0933\u094d");
		hindiHmC.put("v", "\u0935\u094d");
		hindiHmC.put("V", "\u0935\u094d");
		hindiHmC.put("sh", "\u0936\u094d");
		hindiHmC.put("S", "\u0936\u094d");
		hindiHmC.put("Sh", "\u0937\u094d");
		hindiHmC.put("s", "\u0938\u094d");
		hindiHmC.put("h", "\u0939\u094d");
		hindiHmC.put("x", "\u0938\u094d");
		hindiHmC.put("X", "\u0938\u094d");
		// "a" maps to an empty value. "ka" therefore shows the consonant with its last character
		// removed and adds nothing for the vowel.
		hindiHmD.put("a", "");
		hindiHmD.put("aa", "\u093e");
		hindiHmD.put("A", "\u093e");
		hindiHmD.put("i", "\u093f");
		hindiHmD.put("I", "\u0940");
		hindiHmD.put("ee", "\u0940");
		hindiHmD.put("u", "\u0941");
		hindiHmD.put("U", "\u0942");
		hindiHmD.put("R", "\u0943");
		hindiHmD.put("e", "\u0947");
		hindiHmD.put("E", "\u0947");
		hindiHmD.put("ai", "\u0948");
		hindiHmD.put("o", "\u094b");
		hindiHmD.put("O", "\u094b");
		hindiHmD.put("ou", "\u094c");
		hindiHmD.put("aM", "\u0902");
		hindiHmD.put("aH", "\u0903");
		tamilHmV.put("a", "\u0b85");
		tamilHmV.put("aa", "\u0b86");
		tamilHmV.put("A", "\u0b86");
		tamilHmV.put("i", "\u0b87");
		tamilHmV.put("I", "\u0b88");
		tamilHmV.put("ee", "\u0b88");
		tamilHmV.put("u", "\u0b89");
		tamilHmV.put("U", "\u0b8a");
		tamilHmV.put("R", "\u0b8b");
		tamilHmV.put("e", "\u0b8e");
		tamilHmV.put("E", "\u0b8f");
		tamilHmV.put("ai", "\u0b90");
		tamilHmV.put("o", "\u0b92");
		tamilHmV.put("O", "\u0b93");
		tamilHmV.put("ou", "\u0b94");
		tamilHmV.put("aM", "\u0b85\u0b82");
		tamilHmV.put("aH", "\u0b85\u0b83");
		// Tamil uses the same key spellings, but many consonant keys share a value, such as "k",
		// "g" and "q". It also adds keys that Hindi lacks: "NG", "NY", "nh", "ll" and "M".
		tamilHmC.put("k", "\u0b95\u0bcd");
		tamilHmC.put("kh", "\u0b95\u0bcd");
		tamilHmC.put("K", "\u0b95\u0bcd");
		tamilHmC.put("g", "\u0b95\u0bcd");
		tamilHmC.put("gh", "\u0b95\u0bcd");
		tamilHmC.put("G", "\u0b95\u0bcd");
		tamilHmC.put("q", "\u0b95\u0bcd");
		tamilHmC.put("Q", "\u0b95\u0bcd");
		tamilHmC.put("NG", "\u0b99\u0bcd");
		tamilHmC.put("c", "\u0b9a\u0bcd");
		tamilHmC.put("ch", "\u0b9a\u0bcd");
		tamilHmC.put("C", "\u0b9a\u0bcd");
		tamilHmC.put("j", "\u0b9c\u0bcd");
		tamilHmC.put("z", "\u0b9c\u0bcd");
		tamilHmC.put("jh", "\u0b9c\u0bcd");
		tamilHmC.put("J", "\u0b9c\u0bcd");
		tamilHmC.put("Z", "\u0b9c\u0bcd");
		tamilHmC.put("zh", "\u0b9c\u0bcd");
		tamilHmC.put("Zh", "\u0b9c\u0bcd");
		tamilHmC.put("NY", "\u0b9e\u0bcd");
		tamilHmC.put("T", "\u0b9f\u0bcd");
		tamilHmC.put("Th", "\u0b9f\u0bcd");
		tamilHmC.put("D", "\u0b9f\u0bcd");
		tamilHmC.put("Dh", "\u0b9f\u0bcd");
		tamilHmC.put("N", "\u0ba3\u0bcd");
		tamilHmC.put("t", "\u0ba4\u0bcd");
		tamilHmC.put("th", "\u0ba4\u0bcd");
		tamilHmC.put("d", "\u0ba4\u0bcd");
		tamilHmC.put("dh", "\u0ba4\u0bcd");
		tamilHmC.put("n", "\u0ba8\u0bcd");
		tamilHmC.put("nh", "\u0ba9\u0bcd");
		tamilHmC.put("p", "\u0baa\u0bcd");
		tamilHmC.put("ph", "\u0baa\u0bcd");
		tamilHmC.put("P", "\u0baa\u0bcd");
		tamilHmC.put("f", "\u0baa\u0bcd");
		tamilHmC.put("F", "\u0baa\u0bcd");
		tamilHmC.put("b", "\u0baa\u0bcd");
		tamilHmC.put("bh", "\u0baa\u0bcd");
		tamilHmC.put("B", "\u0baa\u0bcd");
		tamilHmC.put("m", "\u0bae\u0bcd");
		tamilHmC.put("M", "\u0bae\u0bcd");
		tamilHmC.put("y", "\u0baf\u0bcd");
		tamilHmC.put("Y", "\u0baf\u0bcd");
		tamilHmC.put("r", "\u0bb0\u0bcd");
		// "R" is a key in both the Tamil consonant and vowel maps. The one-letter branch checks a
		// sign after a consonant first, then consonants, then vowels, so a lone "R" that follows
		// no consonant resolves as the consonant.
		tamilHmC.put("R", "\u0bb1\u0bcd");
		tamilHmC.put("ll", "\u0bb4\u0bcd");
		tamilHmC.put("l", "\u0bb2\u0bcd");
		tamilHmC.put("L", "\u0bb3\u0bcd");
		tamilHmC.put("v", "\u0bb5\u0bcd");
		tamilHmC.put("V", "\u0bb5\u0bcd");
		tamilHmC.put("w", "\u0bb5\u0bcd");
		tamilHmC.put("W", "\u0bb5\u0bcd");
		tamilHmC.put("sh", "\u0bb7\u0bcd");
		tamilHmC.put("S", "\u0bb7\u0bcd");
		tamilHmC.put("Sh", "\u0bb7\u0bcd");
		tamilHmC.put("s", "\u0bb8\u0bcd");
		tamilHmC.put("h", "\u0bb9\u0bcd");
		tamilHmC.put("x", "\u0bb8\u0bcd");
		tamilHmC.put("X", "\u0bb7\u0bcd");
		tamilHmD.put("a", "");
		tamilHmD.put("aa", "\u0bbe");
		tamilHmD.put("A", "\u0bbe");
		tamilHmD.put("i", "\u0bbf");
		tamilHmD.put("I", "\u0bc0");
		tamilHmD.put("ee", "\u0bc0");
		tamilHmD.put("u", "\u0bc1");
		tamilHmD.put("U", "\u0bc2");
		tamilHmD.put("R", "\u0bc3");
		tamilHmD.put("e", "\u0bc6");
		tamilHmD.put("E", "\u0bc7");
		tamilHmD.put("ai", "\u0bc8");
		tamilHmD.put("o", "\u0bca");
		tamilHmD.put("O", "\u0bcb");
		tamilHmD.put("ou", "\u0bcc");
		tamilHmD.put("aM", "\u0b82");
		tamilHmD.put("aH", "\u0b83");
		teluguHmV.put("a", "\u0c05");
		teluguHmV.put("aa", "\u0c06");
		teluguHmV.put("A", "\u0c06");
		teluguHmV.put("i", "\u0c07");
		teluguHmV.put("I", "\u0c08");
		teluguHmV.put("ee", "\u0c08");
		teluguHmV.put("u", "\u0c09");
		teluguHmV.put("U", "\u0c0a");
		teluguHmV.put("R", "\u0c0b");
		teluguHmV.put("e", "\u0c0e");
		teluguHmV.put("E", "\u0c0f");
		teluguHmV.put("ai", "\u0c10");
		teluguHmV.put("o", "\u0c12");
		teluguHmV.put("O", "\u0c13");
		teluguHmV.put("ou", "\u0c14");
		teluguHmV.put("aM", "\u0c05\u0c02");
		teluguHmV.put("aH", "\u0c05\u0c03");
		teluguHmC.put("k", "\u0c15\u0c4d");
		teluguHmC.put("kh", "\u0c16\u0c4d");
		teluguHmC.put("K", "\u0c16\u0c4d");
		teluguHmC.put("g", "\u0c17\u0c4d");
		teluguHmC.put("gh", "\u0c18\u0c4d");
		teluguHmC.put("G", "\u0c18\u0c4d");
		teluguHmC.put("q", "\u0c19\u0c4d");
		teluguHmC.put("Q", "\u0c19\u0c4d");
		teluguHmC.put("c", "\u0c1a\u0c4d");
		teluguHmC.put("ch", "\u0c1a\u0c4d");
		teluguHmC.put("C", "\u0c1b\u0c4d");
		teluguHmC.put("Ch", "\u0c1b\u0c4d");
		teluguHmC.put("j", "\u0c1c\u0c4d");
		teluguHmC.put("z", "\u0c1c\u0c4d");
		teluguHmC.put("jh", "\u0c1d\u0c4d");
		teluguHmC.put("J", "\u0c1d\u0c4d");
		teluguHmC.put("zh", "\u0c1d\u0c4d");
		teluguHmC.put("Z", "\u0c1d\u0c4d");
		teluguHmC.put("w", "\u0c1e\u0c4d");
		teluguHmC.put("W", "\u0c1e\u0c4d");
		teluguHmC.put("T", "\u0c1f\u0c4d");
		teluguHmC.put("Th", "\u0c20\u0c4d");
		teluguHmC.put("D", "\u0c21\u0c4d");
		teluguHmC.put("Dh", "\u0c22\u0c4d");
		teluguHmC.put("N", "\u0c23\u0c4d");
		teluguHmC.put("t", "\u0c24\u0c4d");
		teluguHmC.put("th", "\u0c25\u0c4d");
		teluguHmC.put("d", "\u0c26\u0c4d");
		teluguHmC.put("dh", "\u0c27\u0c4d");
		teluguHmC.put("n", "\u0c28\u0c4d");
		teluguHmC.put("p", "\u0c2a\u0c4d");
		teluguHmC.put("ph", "\u0c2b\u0c4d");
		teluguHmC.put("P", "\u0c2b\u0c4d");
		teluguHmC.put("f", "\u0c2b\u0c4d");
		teluguHmC.put("F", "\u0c2b\u0c4d");
		teluguHmC.put("b", "\u0c2c\u0c4d");
		teluguHmC.put("bh", "\u0c2d\u0c4d");
		teluguHmC.put("B", "\u0c2d\u0c4d");
		teluguHmC.put("m", "\u0c2e\u0c4d");
		teluguHmC.put("y", "\u0c2f\u0c4d");
		teluguHmC.put("Y", "\u0c2f\u0c4d");
		teluguHmC.put("r", "\u0c30\u0c4d");
		teluguHmC.put("l", "\u0c32\u0c4d");
		teluguHmC.put("L", "\u0c33\u0c4d");
		teluguHmC.put("v", "\u0c35\u0c4d");
		teluguHmC.put("V", "\u0c35\u0c4d");
		teluguHmC.put("sh", "\u0c36\u0c4d");
		teluguHmC.put("S", "\u0c36\u0c4d");
		teluguHmC.put("Sh", "\u0c37\u0c4d");
		teluguHmC.put("s", "\u0c38\u0c4d");
		teluguHmC.put("h", "\u0c39\u0c4d");
		teluguHmC.put("x", "\u0c38\u0c4d");
		teluguHmC.put("X", "\u0c38\u0c4d");
		teluguHmD.put("a", "");
		teluguHmD.put("aa", "\u0c3e");
		teluguHmD.put("A", "\u0c3e");
		teluguHmD.put("i", "\u0c3f");
		teluguHmD.put("I", "\u0c40");
		teluguHmD.put("ee", "\u0c40");
		teluguHmD.put("u", "\u0c41");
		teluguHmD.put("U", "\u0c42");
		teluguHmD.put("R", "\u0c43");
		teluguHmD.put("e", "\u0c46");
		teluguHmD.put("E", "\u0c47");
		teluguHmD.put("ai", "\u0c48");
		teluguHmD.put("o", "\u0c4a");
		teluguHmD.put("O", "\u0c4b");
		teluguHmD.put("ou", "\u0c4c");
		teluguHmD.put("aM", "\u0c02");
		teluguHmD.put("aH", "\u0c03");
		malayalamHmV.put("a", "\u0d05");
		malayalamHmV.put("aa", "\u0d06");
		malayalamHmV.put("A", "\u0d06");
		malayalamHmV.put("i", "\u0d07");
		malayalamHmV.put("I", "\u0d08");
		malayalamHmV.put("ee", "\u0d08");
		malayalamHmV.put("u", "\u0d09");
		malayalamHmV.put("U", "\u0d0a");
		malayalamHmV.put("R", "\u0d0b");
		malayalamHmV.put("e", "\u0d0e");
		malayalamHmV.put("E", "\u0d0f");
		malayalamHmV.put("ai", "\u0d10");
		malayalamHmV.put("o", "\u0d12");
		malayalamHmV.put("O", "\u0d13");
		malayalamHmV.put("ou", "\u0d14");
		malayalamHmV.put("aM", "\u0d05\u0d02");
		malayalamHmV.put("aH", "\u0d05\u0d03");
		malayalamHmC.put("k", "\u0d15\u0d4d");
		malayalamHmC.put("kh", "\u0d16\u0d4d");
		malayalamHmC.put("K", "\u0d16\u0d4d");
		malayalamHmC.put("g", "\u0d17\u0d4d");
		malayalamHmC.put("gh", "\u0d18\u0d4d");
		malayalamHmC.put("G", "\u0d18\u0d4d");
		malayalamHmC.put("q", "\u0d19\u0d4d");
		malayalamHmC.put("Q", "\u0d19\u0d4d");
		malayalamHmC.put("c", "\u0d1a\u0d4d");
		malayalamHmC.put("ch", "\u0d1a\u0d4d");
		malayalamHmC.put("C", "\u0d1b\u0d4d");
		malayalamHmC.put("Ch", "\u0d1b\u0d4d");
		malayalamHmC.put("j", "\u0d1c\u0d4d");
		malayalamHmC.put("z", "\u0d1c\u0d4d");
		malayalamHmC.put("jh", "\u0d1d\u0d4d");
		malayalamHmC.put("J", "\u0d1d\u0d4d");
		malayalamHmC.put("zh", "\u0d1d\u0d4d");
		malayalamHmC.put("Z", "\u0d1d\u0d4d");
		malayalamHmC.put("w", "\u0d1e\u0d4d");
		malayalamHmC.put("W", "\u0d1e\u0d4d");
		malayalamHmC.put("T", "\u0d1f\u0d4d");
		malayalamHmC.put("Th", "\u0d20\u0d4d");
		malayalamHmC.put("D", "\u0d21\u0d4d");
		malayalamHmC.put("Dh", "\u0d22\u0d4d");
		malayalamHmC.put("N", "\u0d23\u0d4d");
		malayalamHmC.put("t", "\u0d24\u0d4d");
		malayalamHmC.put("th", "\u0d25\u0d4d");
		malayalamHmC.put("d", "\u0d26\u0d4d");
		malayalamHmC.put("dh", "\u0d27\u0d4d");
		malayalamHmC.put("n", "\u0d28\u0d4d");
		malayalamHmC.put("p", "\u0d2a\u0d4d");
		malayalamHmC.put("ph", "\u0d2b\u0d4d");
		malayalamHmC.put("P", "\u0d2b\u0d4d");
		malayalamHmC.put("f", "\u0d2b\u0d4d");
		malayalamHmC.put("F", "\u0d2b\u0d4d");
		malayalamHmC.put("b", "\u0d2c\u0d4d");
		malayalamHmC.put("bh", "\u0d2d\u0d4d");
		malayalamHmC.put("B", "\u0d2d\u0d4d");
		malayalamHmC.put("m", "\u0d2e\u0d4d");
		malayalamHmC.put("y", "\u0d2f\u0d4d");
		malayalamHmC.put("Y", "\u0d2f\u0d4d");
		malayalamHmC.put("r", "\u0d30\u0d4d");
		malayalamHmC.put("l", "\u0d32\u0d4d");
		malayalamHmC.put("L", "\u0d33\u0d4d");
		// As in Tamil, "ll" is a two-letter key whose first letter is itself a key. Typing "l"
		// shows the one-letter form in t, and the second "l" drops it from t and adds the value
		// for "ll" to d.
		malayalamHmC.put("ll", "\u0d34\u0d4d");
		malayalamHmC.put("v", "\u0d35\u0d4d");
		malayalamHmC.put("V", "\u0d35\u0d4d");
		malayalamHmC.put("sh", "\u0d36\u0d4d");
		malayalamHmC.put("S", "\u0d36\u0d4d");
		malayalamHmC.put("Sh", "\u0d37\u0d4d");
		malayalamHmC.put("s", "\u0d38\u0d4d");
		malayalamHmC.put("h", "\u0d39\u0d4d");
		malayalamHmC.put("x", "\u0d38\u0d4d");
		malayalamHmC.put("X", "\u0d38\u0d4d");
		malayalamHmD.put("a", "");
		malayalamHmD.put("aa", "\u0d3e");
		malayalamHmD.put("A", "\u0d3e");
		malayalamHmD.put("i", "\u0d3f");
		malayalamHmD.put("I", "\u0d40");
		malayalamHmD.put("ee", "\u0d40");
		malayalamHmD.put("u", "\u0d41");
		malayalamHmD.put("U", "\u0d42");
		malayalamHmD.put("R", "\u0d43");
		malayalamHmD.put("e", "\u0d46");
		malayalamHmD.put("E", "\u0d47");
		malayalamHmD.put("ai", "\u0d48");
		malayalamHmD.put("o", "\u0d4a");
		malayalamHmD.put("O", "\u0d4b");
		malayalamHmD.put("ou", "\u0d4c");
		malayalamHmD.put("aM", "\u0d02");
		malayalamHmD.put("aH", "\u0d03");
		kannadaHmV.put("a", "\u0c85");
		kannadaHmV.put("aa", "\u0c86");
		kannadaHmV.put("A", "\u0c86");
		kannadaHmV.put("i", "\u0c87");
		kannadaHmV.put("I", "\u0c88");
		kannadaHmV.put("ee", "\u0c88");
		kannadaHmV.put("u", "\u0c89");
		kannadaHmV.put("U", "\u0c8a");
		kannadaHmV.put("R", "\u0c8b");
		kannadaHmV.put("e", "\u0c8e");
		kannadaHmV.put("E", "\u0c8f");
		kannadaHmV.put("ai", "\u0c90");
		kannadaHmV.put("o", "\u0c92");
		kannadaHmV.put("O", "\u0c93");
		kannadaHmV.put("ou", "\u0c94");
		kannadaHmV.put("aM", "\u0c85\u0c82");
		kannadaHmV.put("aH", "\u0c85\u0c83");
		kannadaHmC.put("k", "\u0c95\u0ccd");
		kannadaHmC.put("kh", "\u0c96\u0ccd");
		kannadaHmC.put("K", "\u0c96\u0ccd");
		kannadaHmC.put("g", "\u0c97\u0ccd");
		kannadaHmC.put("gh", "\u0c98\u0ccd");
		kannadaHmC.put("G", "\u0c98\u0ccd");
		kannadaHmC.put("q", "\u0c99\u0ccd");
		kannadaHmC.put("Q", "\u0c99\u0ccd");
		kannadaHmC.put("c", "\u0c9a\u0ccd");
		kannadaHmC.put("ch", "\u0c9a\u0ccd");
		kannadaHmC.put("C", "\u0c9b\u0ccd");
		kannadaHmC.put("Ch", "\u0c9b\u0ccd");
		kannadaHmC.put("j", "\u0c9c\u0ccd");
		kannadaHmC.put("z", "\u0c9c\u0ccd");
		kannadaHmC.put("jh", "\u0c9d\u0ccd");
		kannadaHmC.put("J", "\u0c9d\u0ccd");
		kannadaHmC.put("zh", "\u0c9d\u0ccd");
		kannadaHmC.put("Z", "\u0c9d\u0ccd");
		kannadaHmC.put("w", "\u0c9e\u0ccd");
		kannadaHmC.put("W", "\u0c9e\u0ccd");
		kannadaHmC.put("T", "\u0c9f\u0ccd");
		kannadaHmC.put("Th", "\u0ca0\u0ccd");
		kannadaHmC.put("D", "\u0ca1\u0ccd");
		kannadaHmC.put("Dh", "\u0ca2\u0ccd");
		kannadaHmC.put("N", "\u0ca3\u0ccd");
		kannadaHmC.put("t", "\u0ca4\u0ccd");
		kannadaHmC.put("th", "\u0ca5\u0ccd");
		kannadaHmC.put("d", "\u0ca6\u0ccd");
		kannadaHmC.put("dh", "\u0ca7\u0ccd");
		kannadaHmC.put("n", "\u0ca8\u0ccd");
		kannadaHmC.put("p", "\u0caa\u0ccd");
		kannadaHmC.put("ph", "\u0cab\u0ccd");
		kannadaHmC.put("P", "\u0cab\u0ccd");
		kannadaHmC.put("f", "\u0cab\u0ccd");
		kannadaHmC.put("F", "\u0cab\u0ccd");
		kannadaHmC.put("b", "\u0cac\u0ccd");
		kannadaHmC.put("bh", "\u0cad\u0ccd");
		kannadaHmC.put("B", "\u0cad\u0ccd");
		kannadaHmC.put("m", "\u0cae\u0ccd");
		kannadaHmC.put("y", "\u0caf\u0ccd");
		kannadaHmC.put("Y", "\u0caf\u0ccd");
		kannadaHmC.put("r", "\u0cb0\u0ccd");
		kannadaHmC.put("l", "\u0cb2\u0ccd");
		kannadaHmC.put("L", "\u0cb3\u0ccd");
		kannadaHmC.put("v", "\u0cb5\u0ccd");
		kannadaHmC.put("V", "\u0cb5\u0ccd");
		kannadaHmC.put("sh", "\u0cb6\u0ccd");
		kannadaHmC.put("S", "\u0cb6\u0ccd");
		kannadaHmC.put("Sh", "\u0cb7\u0ccd");
		kannadaHmC.put("s", "\u0cb8\u0ccd");
		kannadaHmC.put("h", "\u0cb9\u0ccd");
		kannadaHmC.put("x", "\u0cb8\u0ccd");
		kannadaHmC.put("X", "\u0cb8\u0ccd");
		kannadaHmD.put("a", "");
		kannadaHmD.put("aa", "\u0cbe");
		kannadaHmD.put("A", "\u0cbe");
		kannadaHmD.put("i", "\u0cbf");
		kannadaHmD.put("I", "\u0cc0");
		kannadaHmD.put("ee", "\u0cc0");
		kannadaHmD.put("u", "\u0cc1");
		kannadaHmD.put("U", "\u0cc2");
		kannadaHmD.put("R", "\u0cc3");
		kannadaHmD.put("e", "\u0cc6");
		kannadaHmD.put("E", "\u0cc7");
		kannadaHmD.put("ai", "\u0cc8");
		kannadaHmD.put("o", "\u0cca");
		kannadaHmD.put("O", "\u0ccb");
		kannadaHmD.put("ou", "\u0ccc");
		kannadaHmD.put("aM", "\u0c82");
		kannadaHmD.put("aH", "\u0c83");
		// Bangla maps "v" to the same value as "b", adds "vh", and gives "L" the same value as
		// "l"; "Q" differs from "q" here.
		banglaHmV.put("a", "\u0985");
		banglaHmV.put("aa", "\u0986");
		banglaHmV.put("A", "\u0986");
		banglaHmV.put("i", "\u0987");
		banglaHmV.put("I", "\u0988");
		banglaHmV.put("ee", "\u0988");
		banglaHmV.put("u", "\u0989");
		banglaHmV.put("U", "\u098a");
		banglaHmV.put("R", "\u098b");
		banglaHmV.put("e", "\u098f");
		banglaHmV.put("E", "\u098f");
		banglaHmV.put("ai", "\u0990");
		banglaHmV.put("o", "\u0993");
		banglaHmV.put("O", "\u0993");
		banglaHmV.put("ou", "\u0994");
		banglaHmV.put("aM", "\u0985\u0982");
		banglaHmV.put("aH", "\u0985\u0983");
		banglaHmC.put("k", "\u0995\u09cd");
		banglaHmC.put("kh", "\u0996\u09cd");
		banglaHmC.put("K", "\u0996\u09cd");
		banglaHmC.put("g", "\u0997\u09cd");
		banglaHmC.put("gh", "\u0998\u09cd");
		banglaHmC.put("G", "\u0998\u09cd");
		banglaHmC.put("q", "\u0999\u09cd");
		banglaHmC.put("Q", "\u099e\u09cd");
		banglaHmC.put("c", "\u099a\u09cd");
		banglaHmC.put("ch", "\u099a\u09cd");
		banglaHmC.put("C", "\u099b\u09cd");
		banglaHmC.put("Ch", "\u099b\u09cd");
		banglaHmC.put("j", "\u099c\u09cd");
		banglaHmC.put("z", "\u099c\u09cd");
		banglaHmC.put("jh", "\u099d\u09cd");
		banglaHmC.put("J", "\u099d\u09cd");
		banglaHmC.put("zh", "\u099d\u09cd");
		banglaHmC.put("Z", "\u099d\u09cd");
		banglaHmC.put("w", "\u099e\u09cd");
		banglaHmC.put("W", "\u099e\u09cd");
		banglaHmC.put("T", "\u099f\u09cd");
		banglaHmC.put("Th", "\u09a0\u09cd");
		banglaHmC.put("D", "\u09a1\u09cd");
		banglaHmC.put("Dh", "\u09a2\u09cd");
		banglaHmC.put("N", "\u09a3\u09cd");
		banglaHmC.put("t", "\u09a4\u09cd");
		banglaHmC.put("th", "\u09a5\u09cd");
		banglaHmC.put("d", "\u09a6\u09cd");
		banglaHmC.put("dh", "\u09a7\u09cd");
		banglaHmC.put("n", "\u09a8\u09cd");
		banglaHmC.put("p", "\u09aa\u09cd");
		banglaHmC.put("ph", "\u09ab\u09cd");
		banglaHmC.put("P", "\u09ab\u09cd");
		banglaHmC.put("f", "\u09ab\u09cd");
		banglaHmC.put("F", "\u09ab\u09cd");
		banglaHmC.put("b", "\u09ac\u09cd");
		banglaHmC.put("v", "\u09ac\u09cd");
		banglaHmC.put("bh", "\u09ad\u09cd");
		banglaHmC.put("vh", "\u09ad\u09cd");
		banglaHmC.put("V", "\u09ad\u09cd");
		banglaHmC.put("B", "\u09ad\u09cd");
		banglaHmC.put("m", "\u09ae\u09cd");
		banglaHmC.put("y", "\u09af\u09cd");
		banglaHmC.put("Y", "\u09af\u09cd");
		banglaHmC.put("r", "\u09b0\u09cd");
		banglaHmC.put("l", "\u09b2\u09cd");
		banglaHmC.put("L", "\u09b2\u09cd");
		banglaHmC.put("sh", "\u09b6\u09cd");
		banglaHmC.put("S", "\u09b6\u09cd");
		banglaHmC.put("Sh", "\u09b7\u09cd");
		banglaHmC.put("s", "\u09b8\u09cd");
		banglaHmC.put("h", "\u09b9\u09cd");
		banglaHmC.put("x", "\u09b8\u09cd");
		banglaHmC.put("X", "\u09b8\u09cd");
		banglaHmD.put("a", "");
		banglaHmD.put("aa", "\u09be");
		banglaHmD.put("A", "\u09be");
		banglaHmD.put("i", "\u09bf");
		banglaHmD.put("I", "\u09c0");
		banglaHmD.put("ee", "\u09c0");
		banglaHmD.put("u", "\u09c1");
		banglaHmD.put("U", "\u09c2");
		banglaHmD.put("R", "\u09c3");
		banglaHmD.put("e", "\u09c7");
		banglaHmD.put("E", "\u09c7");
		banglaHmD.put("ai", "\u09c8");
		banglaHmD.put("o", "\u09cb");
		banglaHmD.put("O", "\u09cb");
		banglaHmD.put("ou", "\u09cc");
		banglaHmD.put("aM", "\u0982");
		banglaHmD.put("aH", "\u0983");
		// Punjabi has no "R" key in any of its three maps, so a typed "R" matches nothing and adds
		// nothing to the output. "Sh" shares the value of "sh" here.
		punjabiHmV.put("a", "\u0a05");
		punjabiHmV.put("aa", "\u0a06");
		punjabiHmV.put("A", "\u0a06");
		punjabiHmV.put("i", "\u0a07");
		punjabiHmV.put("I", "\u0a08");
		punjabiHmV.put("ee", "\u0a08");
		punjabiHmV.put("u", "\u0a09");
		punjabiHmV.put("U", "\u0a0a");
		punjabiHmV.put("e", "\u0a0f");
		punjabiHmV.put("E", "\u0a0f");
		punjabiHmV.put("ai", "\u0a10");
		punjabiHmV.put("o", "\u0a13");
		punjabiHmV.put("O", "\u0a13");
		punjabiHmV.put("ou", "\u0a14");
		punjabiHmV.put("aM", "\u0a05\u0a02");
		punjabiHmV.put("aH", "\u0a05\u0a03");
		punjabiHmC.put("k", "\u0a15\u0a4d");
		punjabiHmC.put("kh", "\u0a16\u0a4d");
		punjabiHmC.put("K", "\u0a16\u0a4d");
		punjabiHmC.put("g", "\u0a17\u0a4d");
		punjabiHmC.put("gh", "\u0a18\u0a4d");
		punjabiHmC.put("G", "\u0a18\u0a4d");
		punjabiHmC.put("q", "\u0a19\u0a4d");
		punjabiHmC.put("Q", "\u0a19\u0a4d");
		punjabiHmC.put("c", "\u0a1a\u0a4d");
		punjabiHmC.put("ch", "\u0a1a\u0a4d");
		punjabiHmC.put("C", "\u0a1b\u0a4d");
		punjabiHmC.put("Ch", "\u0a1b\u0a4d");
		punjabiHmC.put("j", "\u0a1c\u0a4d");
		punjabiHmC.put("z", "\u0a1c\u0a4d");
		punjabiHmC.put("jh", "\u0a1d\u0a4d");
		punjabiHmC.put("J", "\u0a1d\u0a4d");
		punjabiHmC.put("zh", "\u0a1d\u0a4d");
		punjabiHmC.put("Z", "\u0a1d\u0a4d");
		punjabiHmC.put("w", "\u0a1e\u0a4d");
		punjabiHmC.put("W", "\u0a1e\u0a4d");
		punjabiHmC.put("T", "\u0a1f\u0a4d");
		punjabiHmC.put("Th", "\u0a20\u0a4d");
		punjabiHmC.put("D", "\u0a21\u0a4d");
		punjabiHmC.put("Dh", "\u0a22\u0a4d");
		punjabiHmC.put("N", "\u0a23\u0a4d");
		punjabiHmC.put("t", "\u0a24\u0a4d");
		punjabiHmC.put("th", "\u0a25\u0a4d");
		punjabiHmC.put("d", "\u0a26\u0a4d");
		punjabiHmC.put("dh", "\u0a27\u0a4d");
		punjabiHmC.put("n", "\u0a28\u0a4d");
		punjabiHmC.put("p", "\u0a2a\u0a4d");
		punjabiHmC.put("ph", "\u0a2b\u0a4d");
		punjabiHmC.put("P", "\u0a2b\u0a4d");
		punjabiHmC.put("f", "\u0a2b\u0a4d");
		punjabiHmC.put("F", "\u0a2b\u0a4d");
		punjabiHmC.put("b", "\u0a2c\u0a4d");
		punjabiHmC.put("bh", "\u0a2d\u0a4d");
		punjabiHmC.put("B", "\u0a2d\u0a4d");
		punjabiHmC.put("m", "\u0a2e\u0a4d");
		punjabiHmC.put("y", "\u0a2f\u0a4d");
		punjabiHmC.put("Y", "\u0a2f\u0a4d");
		punjabiHmC.put("r", "\u0a30\u0a4d");
		punjabiHmC.put("l", "\u0a32\u0a4d");
		punjabiHmC.put("L", "\u0a33\u0a4d");
		punjabiHmC.put("v", "\u0a35\u0a4d");
		punjabiHmC.put("V", "\u0a35\u0a4d");
		punjabiHmC.put("sh", "\u0a36\u0a4d");
		punjabiHmC.put("S", "\u0a36\u0a4d");
		punjabiHmC.put("Sh", "\u0a36\u0a4d");
		punjabiHmC.put("s", "\u0a38\u0a4d");
		punjabiHmC.put("h", "\u0a39\u0a4d");
		punjabiHmC.put("x", "\u0a38\u0a4d");
		punjabiHmC.put("X", "\u0a38\u0a4d");
		punjabiHmD.put("a", "");
		punjabiHmD.put("aa", "\u0a3e");
		punjabiHmD.put("A", "\u0a3e");
		punjabiHmD.put("i", "\u0a3f");
		punjabiHmD.put("I", "\u0a40");
		punjabiHmD.put("ee", "\u0a40");
		punjabiHmD.put("u", "\u0a41");
		punjabiHmD.put("U", "\u0a42");
		punjabiHmD.put("e", "\u0a47");
		punjabiHmD.put("E", "\u0a47");
		punjabiHmD.put("ai", "\u0a48");
		punjabiHmD.put("o", "\u0a4b");
		punjabiHmD.put("O", "\u0a4b");
		punjabiHmD.put("ou", "\u0a4c");
		punjabiHmD.put("aM", "\u0a02");
		punjabiHmD.put("aH", "\u0a03");
		oriyaHmV.put("a", "\u0b05");
		oriyaHmV.put("aa", "\u0b06");
		oriyaHmV.put("A", "\u0b06");
		oriyaHmV.put("i", "\u0b07");
		oriyaHmV.put("I", "\u0b08");
		oriyaHmV.put("ee", "\u0b08");
		oriyaHmV.put("u", "\u0b09");
		oriyaHmV.put("U", "\u0b0a");
		oriyaHmV.put("R", "\u0b0b");
		oriyaHmV.put("e", "\u0b0f");
		oriyaHmV.put("E", "\u0b0f");
		oriyaHmV.put("ai", "\u0b10");
		oriyaHmV.put("o", "\u0b13");
		oriyaHmV.put("O", "\u0b13");
		oriyaHmV.put("ou", "\u0b14");
		oriyaHmV.put("aM", "\u0b05\u0b02");
		oriyaHmV.put("aH", "\u0b05\u0b03");
		oriyaHmC.put("k", "\u0b15\u0b4d");
		oriyaHmC.put("kh", "\u0b16\u0b4d");
		oriyaHmC.put("K", "\u0b16\u0b4d");
		oriyaHmC.put("g", "\u0b17\u0b4d");
		oriyaHmC.put("gh", "\u0b18\u0b4d");
		oriyaHmC.put("G", "\u0b18\u0b4d");
		oriyaHmC.put("q", "\u0b19\u0b4d");
		oriyaHmC.put("Q", "\u0b19\u0b4d");
		oriyaHmC.put("c", "\u0b1a\u0b4d");
		oriyaHmC.put("ch", "\u0b1a\u0b4d");
		oriyaHmC.put("C", "\u0b1b\u0b4d");
		oriyaHmC.put("Ch", "\u0b1b\u0b4d");
		oriyaHmC.put("j", "\u0b1c\u0b4d");
		oriyaHmC.put("z", "\u0b1c\u0b4d");
		oriyaHmC.put("jh", "\u0b1d\u0b4d");
		oriyaHmC.put("J", "\u0b1d\u0b4d");
		oriyaHmC.put("zh", "\u0b1d\u0b4d");
		oriyaHmC.put("Z", "\u0b1d\u0b4d");
		oriyaHmC.put("w", "\u0b1e\u0b4d");
		oriyaHmC.put("W", "\u0b1e\u0b4d");
		oriyaHmC.put("T", "\u0b1f\u0b4d");
		oriyaHmC.put("Th", "\u0b20\u0b4d");
		oriyaHmC.put("D", "\u0b21\u0b4d");
		oriyaHmC.put("Dh", "\u0b22\u0b4d");
		oriyaHmC.put("N", "\u0b23\u0b4d");
		oriyaHmC.put("t", "\u0b24\u0b4d");
		oriyaHmC.put("th", "\u0b25\u0b4d");
		oriyaHmC.put("d", "\u0b26\u0b4d");
		oriyaHmC.put("dh", "\u0b27\u0b4d");
		oriyaHmC.put("n", "\u0b28\u0b4d");
		oriyaHmC.put("p", "\u0b2a\u0b4d");
		oriyaHmC.put("ph", "\u0b2b\u0b4d");
		oriyaHmC.put("P", "\u0b2b\u0b4d");
		oriyaHmC.put("f", "\u0b2b\u0b4d");
		oriyaHmC.put("F", "\u0b2b\u0b4d");
		oriyaHmC.put("b", "\u0b2c\u0b4d");
		oriyaHmC.put("bh", "\u0b2d\u0b4d");
		oriyaHmC.put("B", "\u0b2d\u0b4d");
		oriyaHmC.put("m", "\u0b2e\u0b4d");
		oriyaHmC.put("y", "\u0b2f\u0b4d");
		oriyaHmC.put("Y", "\u0b2f\u0b4d");
		oriyaHmC.put("r", "\u0b30\u0b4d");
		oriyaHmC.put("l", "\u0b32\u0b4d");
		oriyaHmC.put("L", "\u0b33\u0b4d");
		oriyaHmC.put("v", "\u0b35\u0b4d");
		oriyaHmC.put("V", "\u0b35\u0b4d");
		oriyaHmC.put("sh", "\u0b36\u0b4d");
		oriyaHmC.put("S", "\u0b36\u0b4d");
		oriyaHmC.put("Sh", "\u0b37\u0b4d");
		oriyaHmC.put("s", "\u0b38\u0b4d");
		oriyaHmC.put("h", "\u0b39\u0b4d");
		oriyaHmC.put("x", "\u0b38\u0b4d");
		oriyaHmC.put("X", "\u0b38\u0b4d");
		oriyaHmD.put("a", "");
		oriyaHmD.put("aa", "\u0b3e");
		oriyaHmD.put("A", "\u0b3e");
		oriyaHmD.put("i", "\u0b3f");
		oriyaHmD.put("I", "\u0b40");
		oriyaHmD.put("ee", "\u0b40");
		oriyaHmD.put("u", "\u0b41");
		oriyaHmD.put("U", "\u0b42");
		oriyaHmD.put("R", "\u0b43");
		oriyaHmD.put("e", "\u0b47");
		oriyaHmD.put("E", "\u0b47");
		oriyaHmD.put("ai", "\u0b48");
		oriyaHmD.put("o", "\u0b4b");
		oriyaHmD.put("O", "\u0b4b");
		oriyaHmD.put("ou", "\u0b4c");
		oriyaHmD.put("aM", "\u0b02");
		oriyaHmD.put("aH", "\u0b03");
		gujaratiHmV.put("a", "\u0a85");
		gujaratiHmV.put("aa", "\u0a86");
		gujaratiHmV.put("A", "\u0a86");
		gujaratiHmV.put("i", "\u0a87");
		gujaratiHmV.put("I", "\u0a88");
		gujaratiHmV.put("ee", "\u0a88");
		gujaratiHmV.put("u", "\u0a89");
		gujaratiHmV.put("U", "\u0a8a");
		gujaratiHmV.put("R", "\u0a8b");
		gujaratiHmV.put("e", "\u0a8f");
		// Unlike Hindi, Gujarati gives "E" and "O" values different from those of "e" and "o", and
		// its sign map does the same.
		gujaratiHmV.put("E", "\u0a8d");
		gujaratiHmV.put("ai", "\u0a90");
		gujaratiHmV.put("o", "\u0a93");
		gujaratiHmV.put("O", "\u0a91");
		gujaratiHmV.put("ou", "\u0a94");
		gujaratiHmV.put("aM", "\u0a85\u0a82");
		gujaratiHmV.put("aH", "\u0a85\u0a83");
		gujaratiHmC.put("k", "\u0a95\u0acd");
		gujaratiHmC.put("kh", "\u0a96\u0acd");
		gujaratiHmC.put("K", "\u0a96\u0acd");
		gujaratiHmC.put("g", "\u0a97\u0acd");
		gujaratiHmC.put("gh", "\u0a98\u0acd");
		gujaratiHmC.put("G", "\u0a98\u0acd");
		gujaratiHmC.put("q", "\u0a99\u0acd");
		gujaratiHmC.put("Q", "\u0a99\u0acd");
		gujaratiHmC.put("c", "\u0a9a\u0acd");
		gujaratiHmC.put("ch", "\u0a9a\u0acd");
		gujaratiHmC.put("C", "\u0a9b\u0acd");
		gujaratiHmC.put("Ch", "\u0a9b\u0acd");
		gujaratiHmC.put("j", "\u0a9c\u0acd");
		gujaratiHmC.put("z", "\u0a9c\u0acd");
		gujaratiHmC.put("jh", "\u0a9d\u0acd");
		gujaratiHmC.put("J", "\u0a9d\u0acd");
		gujaratiHmC.put("zh", "\u0a9d\u0acd");
		gujaratiHmC.put("Z", "\u0a9d\u0acd");
		gujaratiHmC.put("w", "\u0a9e\u0acd");
		gujaratiHmC.put("W", "\u0a9e\u0acd");
		gujaratiHmC.put("T", "\u0a9f\u0acd");
		gujaratiHmC.put("Th", "\u0aa0\u0acd");
		gujaratiHmC.put("D", "\u0aa1\u0acd");
		gujaratiHmC.put("Dh", "\u0aa2\u0acd");
		gujaratiHmC.put("N", "\u0aa3\u0acd");
		gujaratiHmC.put("t", "\u0aa4\u0acd");
		gujaratiHmC.put("th", "\u0aa5\u0acd");
		gujaratiHmC.put("d", "\u0aa6\u0acd");
		gujaratiHmC.put("dh", "\u0aa7\u0acd");
		gujaratiHmC.put("n", "\u0aa8\u0acd");
		gujaratiHmC.put("p", "\u0aaa\u0acd");
		gujaratiHmC.put("ph", "\u0aab\u0acd");
		gujaratiHmC.put("P", "\u0aab\u0acd");
		gujaratiHmC.put("f", "\u0aab\u0acd");
		gujaratiHmC.put("F", "\u0aab\u0acd");
		gujaratiHmC.put("b", "\u0aac\u0acd");
		gujaratiHmC.put("bh", "\u0aad\u0acd");
		gujaratiHmC.put("B", "\u0aad\u0acd");
		gujaratiHmC.put("m", "\u0aae\u0acd");
		gujaratiHmC.put("y", "\u0aaf\u0acd");
		gujaratiHmC.put("Y", "\u0aaf\u0acd");
		gujaratiHmC.put("r", "\u0ab0\u0acd");
		gujaratiHmC.put("l", "\u0ab2\u0acd");
		gujaratiHmC.put("L", "\u0ab3\u0acd");
		gujaratiHmC.put("v", "\u0ab5\u0acd");
		gujaratiHmC.put("V", "\u0ab5\u0acd");
		gujaratiHmC.put("sh", "\u0ab6\u0acd");
		gujaratiHmC.put("S", "\u0ab6\u0acd");
		gujaratiHmC.put("Sh", "\u0ab7\u0acd");
		gujaratiHmC.put("s", "\u0ab8\u0acd");
		gujaratiHmC.put("h", "\u0ab9\u0acd");
		gujaratiHmC.put("x", "\u0ab8\u0acd");
		gujaratiHmC.put("X", "\u0ab8\u0acd");
		gujaratiHmD.put("a", "");
		gujaratiHmD.put("aa", "\u0abe");
		gujaratiHmD.put("A", "\u0abe");
		gujaratiHmD.put("i", "\u0abf");
		gujaratiHmD.put("I", "\u0ac0");
		gujaratiHmD.put("ee", "\u0ac0");
		gujaratiHmD.put("u", "\u0ac1");
		gujaratiHmD.put("U", "\u0ac2");
		gujaratiHmD.put("R", "\u0ac3");
		gujaratiHmD.put("e", "\u0ac7");
		gujaratiHmD.put("E", "\u0ac5");
		gujaratiHmD.put("ai", "\u0ac8");
		gujaratiHmD.put("o", "\u0acb");
		gujaratiHmD.put("O", "\u0ac9");
		gujaratiHmD.put("ou", "\u0acc");
		gujaratiHmD.put("aM", "\u0a82");
		gujaratiHmD.put("aH", "\u0a83");
		// Maps to map
		mapHm.put("Hindiv", hindiHmV);
		mapHm.put("Hindic", hindiHmC);
		mapHm.put("Hindid", hindiHmD);
		mapHm.put("Kannadav", kannadaHmV);
		mapHm.put("Kannadac", kannadaHmC);
		mapHm.put("Kannadad", kannadaHmD);
		mapHm.put("Tamilv", tamilHmV);
		mapHm.put("Tamilc", tamilHmC);
		mapHm.put("Tamild", tamilHmD);
		mapHm.put("Malayalamv", malayalamHmV);
		mapHm.put("Malayalamc", malayalamHmC);
		mapHm.put("Malayalamd", malayalamHmD);
		mapHm.put("Teluguv", teluguHmV);
		mapHm.put("Teluguc", teluguHmC);
		mapHm.put("Telugud", teluguHmD);
		mapHm.put("Englishv", englishHmV);
		mapHm.put("Englishc", englishHmC);
		mapHm.put("Englishd", englishHmD);
		mapHm.put("Banglav", banglaHmV);
		mapHm.put("Banglac", banglaHmC);
		mapHm.put("Banglad", banglaHmD);
		mapHm.put("Punjabiv",  punjabiHmV);
		mapHm.put("Punjabic",  punjabiHmC);
		mapHm.put("Punjabid",  punjabiHmD);
		mapHm.put("Oriyav",  oriyaHmV);
		mapHm.put("Oriyac",  oriyaHmC);
		mapHm.put("Oriyad",  oriyaHmD);
		mapHm.put("Gujarativ",  gujaratiHmV);
		mapHm.put("Gujaratic",  gujaratiHmC);
		mapHm.put("Gujaratid",  gujaratiHmD);
		String s_keyHC=spinner_name+"c";
		String s_keyHV=spinner_name+"v";
		String s_keyHD=spinner_name+"d";
		// The watcher converts every edit of txt1. It is attached before the sample run, but that
		// run only writes to t1, so it does not trigger the watcher.
		txt1.addTextChangedListener(new TransliterationWatcher());
		// Shows a converted sample at start. The run ends in resetState, so the first keystroke in
		// the field starts from nn 0 and an empty history.
		new Transliterator("phar yu sample");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	// Feeds a fixed text through the transliteration one prefix at a time.
	public class Transliterator {

		/**
		 * Feeds every prefix of text, from the empty string up to text itself, so the conversion sees
		 * the text grow by one character per call, as typing would. transliterate only looks at
		 * the last one or two characters of its input, so it cannot take a longer step. For "ka"
		 * the calls get "", "k" and "ka". The last call, whose prefix equals text, ends in
		 * resetState. An empty text reaches that reset on the first call.
		 */
		public Transliterator(String text) {
			for (int i = 0; i <= text.length(); i++) {
				transliterate(text.substring(0, i), text);
			}
		}

		/**
		 * One conversion step on input s. It compares the length of s with nn: a shorter input
		 * restores d from history, a longer one examines the newest character and the last two,
		 * and an equal length changes nothing. Output is committed text d plus pending text t. For
		 * Hindi "ka": "k" puts the consonant in t. At "ka" no two-letter key matches, so t moves
		 * into d. Then "a" after the consonant "k" cuts the last character of d and adds the empty
		 * sign for "a".
		 */
		public void transliterate(String s, String text) {
			flag1=0;
			len=s.length();
			inputText=s;
			String s_keyHC=spinner_name+"c";
			String s_keyHV=spinner_name+"v";
			String s_keyHD=spinner_name+"d";
			alHindiC=new ArrayList(mapHm.get(s_keyHC).keySet());
			alHindiV=new ArrayList(mapHm.get(s_keyHV).keySet());
			// alHindiD is read from the v map. In every language the v and d maps have the same
			// keys, so it lists the vowel spellings, and each d lookup of a listed key finds a
			// value.
			alHindiD=new ArrayList(mapHm.get(s_keyHV).keySet());
			if(history.size()>=4){
				if(flag==1){
					history.remove(history.size()-1);
					history.remove(history.size()-1);
					history.remove(history.size()-1);
					history.remove(history.size()-1);
					flag=0;
				}
			}
			if(fg==1){
				fg=0;
				history.clear();
				history.add(" ");
				history.add(" ");
			}
			// text got shorter: restore the previous state from the history
			if(len<nn){
				try{
					// One entry means the deleted step was the first growth recorded, so nothing
					// came before it. With an empty history the lookup of index -2 throws; the
					// catch prints it, and d and t stay as they were.
					if(history.size()==1){
						d="";
					}else{
						d=history.get(history.size()-2).toString();
					}
					t="";
					history.remove(history.size()-1);
				}catch (Exception e) {
					e.printStackTrace();
				}
				// flag21 flips on every deletion rather than being read back from history, so two
				// deletions in a row return it to its earlier value.
				if(flag21==1){
					flag21=0;
				}else{
					flag21=1;
				}
			}
			try{
				if(len>nn){
					if(len>0&&len!=nn){
						s_vowel = String.valueOf(s.charAt(s.length()-1));
					}
					// A non-letter, such as a space, digit or comma, first moves any pending t
					// into d and is then appended itself. flag1 = 1 then keeps every branch below
					// from running, so flag21 keeps its value across the character.
					if(s_vowel.matches("[a-zA-Z]") || len==nn)
					{
						flag1=0;
					}
					else
					{
						if(t!="") {
							d=d+t;
							t="";
						}
						d=d+s_vowel;
						flag1=1;
					}
					fullText=s;
					// The window is the last two characters; on a one-character input it is empty
					// and matches no key.
					aste=len>1 ? fullText.substring(fullText.length()-2, fullText.length()) : "";

					if(alHindiV.contains(aste)||alHindiC.contains(aste)||alHindiD.contains(aste)){
						if(flag21==1) {
							if(flag1!=1) {
								flag21 = 1;
							}
						}
					}
					// If the last two characters form no key, the open match is closed: pending t
					// joins d, and the step goes on as a one-character lookup. For "ka", "ka" is
					// no key, so the consonant in t moves into d.
					if(!alHindiV.contains(aste)&&!alHindiC.contains(aste)&&!alHindiD.contains(aste)){
						if(flag1!=1){
							flag21 = 0;
							d=d+t;
							t="";}
					}
					flg_commaHV=0;
					// Two-letter branch. It runs only when the previous step left flag21 at 1 and
					// the pair is a key. Its four cases are tried in order, and at most one of
					// them applies.
					if(len>1&&flag21==1&&len>nn&&flag1!=1){
						aste = fullText.substring(fullText.length()-2, fullText.length());
						p1 = len>2 ? fullText.substring(fullText.length()-3, fullText.length()-2) :"" ;
						p = len>3 ? fullText.substring(fullText.length()-4, fullText.length()-2) :"" ;
						// Vowel pair after a one-letter consonant, as in "kee". The "e" step
						// already cut the consonant's last character and put the "e" sign in t.
						// Here the "ee" sign is added to d, and the old sign is dropped when t is
						// cleared below.
						if(alHindiD.contains(aste)&&alHindiC.contains(p1))
						{
							firstLetter= aste.substring(0, aste.length()-1);
							d=d+mapHm.get(s_keyHD).get(aste);
						}
						else if(alHindiD.contains(aste)&&alHindiC.contains(p))
						{
							firstLetter= aste.substring(0, aste.length()-1);
							if(!firstLetter.equals("a")) {
								d=d.substring(0,d.length()-1);
							}
							d=d+mapHm.get(s_keyHD).get(aste);
						}
						else if(alHindiC.contains(aste))
						{
							// Two-letter consonant such as "kh". If t is empty, the one-letter
							// consonant was already moved into d as its two-character value, so
							// both characters are cut. Otherwise it is still in t and is discarded
							// when t is cleared below.
							myKeyHV = aste.substring(0,aste.length()-1);
							if(t.equals("") && alHindiC.contains(myKeyHV)) {
								d=d.substring(0,d.length()-2);
							}
							d=d+mapHm.get(s_keyHC).get(aste);
							flg_commaHV=1;
						}
						else if(alHindiV.contains(aste))
						{
							// Two-letter vowel standing alone, such as "aa". With t empty, the
							// one-letter vowel sits in d and one character is cut; otherwise it is
							// dropped along with t.
							myKey = aste.substring(0,aste.length()-1);
							if(t.equals("") && alHindiV.contains(myKey)) {
								d=d.substring(0,d.length()-1);
							}
							d=d+mapHm.get(s_keyHV).get(aste);
							flg_commaHV=1;
						}
						// After a two-letter match nothing is pending and flag21 is 0, so a third
						// letter cannot extend the pair and starts its own lookup.
						t="";
						flag21=0;
					}
					else if(flag21==0 && flag1!=1){
						// One-letter branch. It looks up the newest character alone and sets
						// flag21 to 1, so the next letter may still combine with it.
						aste = String.valueOf(s.charAt(s.length()-1));
						p1 = len>1 ? fullText.substring(fullText.length()-2, fullText.length()-1) :"" ;
						p = len>2 ? fullText.substring(fullText.length()-3, fullText.length()-1) :"" ;

						// Vowel right after a one-letter consonant. The consonant's last character
						// is cut, from d when t is empty and from t otherwise, and t becomes the
						// vowel's sign. For "ki", d ends with the consonant minus its last
						// character, and t holds the "i" sign.
						if(alHindiD.contains(aste)&&alHindiC.contains(p1))
						{
							if(t.length()==0) {
								d=d.substring(0,d.length()-1);
							}
							else{
								t=t.substring(0,t.length()-1);}
							t=mapHm.get(s_keyHD).get(aste);
						}
						else if(alHindiD.contains(aste)&&alHindiC.contains(p))
						{
							// Vowel after a two-letter consonant key. The sign is fetched first;
							// when it is empty, as for "a", the cut falls on d.
							t=mapHm.get(s_keyHD).get(aste);
							if(t.length()==0){
								d=d.substring(0,d.length()-1);
							}else
								t=t.substring(0,t.length()-1);
						}
						else if(alHindiC.contains(aste))
						{
							// A consonant, or a vowel that follows no consonant, is held in t as
							// its map value. A character that matches no key leaves t as it was.
							t=mapHm.get(s_keyHC).get(aste);
						}
						else if(alHindiV.contains(aste))
						{
							t=mapHm.get(s_keyHV).get(aste);
						}
						flag21=1;
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			if(d!="" || t!="") {
				if(len!=nn) {
					t1.setText(" " + d + t + " ");
				}
			}
			// Shows d and t between single spaces after every call, even when the length did not
			// change.
			t1.setText(" " + d + t + " ");
			// Only growth adds to history, one entry per step, matching the single entry each
			// deletion step removes.
			if(len>nn){
				history.add(d+t);
			}
			if(len!=nn){
				nn=len;
			}
			// The final prefix equals text, so the run ends with resetState. nn goes back to 0,
			// and the view keeps the last text set.
			if(s.equals(text)){
				resetState();
			}
		}
	}

	/**
	 * Runs the same conversion step as Transliterator.transliterate on each edit of txt1, against
	 * the same shared fields, but never resets them when an edit ends.
	 */
	public class TransliterationWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s)
		{
			flag1=0;
			len=s.length();
			inputText=s.toString();
			String s_keyHC=spinner_name+"c";
			String s_keyHV=spinner_name+"v";
			String s_keyHD=spinner_name+"d";
			alHindiC=new ArrayList(mapHm.get(s_keyHC).keySet());
			alHindiV=new ArrayList(mapHm.get(s_keyHV).keySet());
			alHindiD=new ArrayList(mapHm.get(s_keyHV).keySet());
			if(history.size()>=4){
				if(flag==1){
					history.remove(history.size()-1);
					history.remove(history.size()-1);
					history.remove(history.size()-1);
					history.remove(history.size()-1);
					flag=0;
				}
			}
			if(fg==1){
				fg=0;
				history.clear();
				history.add(" ");
				history.add(" ");
			}
			// text got shorter: restore the previous state from the history
			if(len<nn){
				try{
					if(history.size()==1){
						d="";
					}else{
						d=history.get(history.size()-2).toString();
					}
					t="";
					history.remove(history.size()-1);
				}catch (Exception e) {
					e.printStackTrace();
				}
				if(flag21==1){
					flag21=0;
				}else{
					flag21=1;
				}
			}
			try{
				// An edit that keeps the length, such as replacing one selected letter with
				// another, matches neither branch and leaves d, t and the view unchanged.
				if(len>nn){
					if(len>0&&len!=nn){
						s_vowel = String.valueOf(s.charAt(s.length()-1));
					}
					if(s_vowel.matches("[a-zA-Z]") || len==nn)
					{
						flag1=0;
					}
					else
					{
						if(t!="") {
							d=d+t;
							t="";
						}
						d=d+s_vowel;
						flag1=1;
					}
					fullText=s.toString();
					aste=len>1 ? fullText.substring(fullText.length()-2, fullText.length()) : "";

					if(alHindiV.contains(aste)||alHindiC.contains(aste)||alHindiD.contains(aste)){
						if(flag21==1) {
							if(flag1!=1) {
								flag21 = 1;
							}
						}
					}
					if(!alHindiV.contains(aste)&&!alHindiC.contains(aste)&&!alHindiD.contains(aste)){
						if(flag1!=1){
							flag21 = 0;
							d=d+t;
							t="";}
					}
					flg_commaHV=0;
					if(len>1&&flag21==1&&len>nn&&flag1!=1){
						aste = fullText.substring(fullText.length()-2, fullText.length());
						p1 = len>2 ? fullText.substring(fullText.length()-3, fullText.length()-2) :"" ;
						p = len>3 ? fullText.substring(fullText.length()-4, fullText.length()-2) :"" ;
						if(alHindiD.contains(aste)&&alHindiC.contains(p1))
						{
							firstLetter= aste.substring(0, aste.length()-1);
							d=d+mapHm.get(s_keyHD).get(aste);
						}
						else if(alHindiD.contains(aste)&&alHindiC.contains(p))
						{
							firstLetter= aste.substring(0, aste.length()-1);
							if(!firstLetter.equals("a")) {
								d=d.substring(0,d.length()-1);
							}
							d=d+mapHm.get(s_keyHD).get(aste);
						}
						else if(alHindiC.contains(aste))
						{
							myKeyHV = aste.substring(0,aste.length()-1);
							if(t.equals("") && alHindiC.contains(myKeyHV)) {
								d=d.substring(0,d.length()-2);
							}
							d=d+mapHm.get(s_keyHC).get(aste);
							flg_commaHV=1;
						}
						else if(alHindiV.contains(aste))
						{
							myKey = aste.substring(0,aste.length()-1);
							if(t.equals("") && alHindiV.contains(myKey)) {
								d=d.substring(0,d.length()-1);
							}
							d=d+mapHm.get(s_keyHV).get(aste);
							flg_commaHV=1;
						}
						t="";
						flag21=0;
					}
					else if(flag21==0 && flag1!=1){
						aste = String.valueOf(s.charAt(s.length()-1));
						p1 = len>1 ? fullText.substring(fullText.length()-2, fullText.length()-1) :"" ;
						p = len>2 ? fullText.substring(fullText.length()-3, fullText.length()-1) :"" ;

						if(alHindiD.contains(aste)&&alHindiC.contains(p1))
						{
							if(t.length()==0) {
								d=d.substring(0,d.length()-1);
							}
							else{
								t=t.substring(0,t.length()-1);}
							t=mapHm.get(s_keyHD).get(aste);
						}
						else if(alHindiD.contains(aste)&&alHindiC.contains(p))
						{
							t=mapHm.get(s_keyHD).get(aste);
							if(t.length()==0){
								d=d.substring(0,d.length()-1);
							}else
								t=t.substring(0,t.length()-1);
						}
						else if(alHindiC.contains(aste))
						{
							t=mapHm.get(s_keyHC).get(aste);
						}
						else if(alHindiV.contains(aste))
						{
							t=mapHm.get(s_keyHV).get(aste);
						}
						flag21=1;
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			// The view is redrawn whenever the length changed, so deleting the last character
			// clears it too.
			if(len!=nn) {
				t1.setText(" " + d + t + " ");
			}
			// The language listener clears history without resetting nn, so after a language
			// change the first deletion meets an empty history.
			if(len>nn){
				history.add(d+t);
			}
			if(len!=nn){
				nn=len;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			interstitial.loadAd(new AdRequest.Builder().build());
			finish();
		}
		return false;
	}
}
