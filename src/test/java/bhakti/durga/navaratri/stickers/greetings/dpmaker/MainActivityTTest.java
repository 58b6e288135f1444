/*
 * Exercises the transliterating message screen. Latin letters typed into the edit box are shown in
 * the script picked in the spinner, and the buttons share, mail, text, copy, save, return or
 * explain that shown text. Helpers start the activity with a spinner index, type one character at
 * a time, delete the last character, read the shown text and click a button by its label anywhere
 * under the root view. Every check reads the shown text view, not the edit box, and the shown text
 * carries one space at each end.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTTest {

    private static MainActivityT start(int language) {
        MainActivityT activity = Robolectric.buildActivity(MainActivityT.class).setup().get();
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(language);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types one character at a time, as a keyboard would, and returns what texts shows. */
    private static String type(Activity activity, String letters) {
        EditText edit = activity.findViewById(R.id.edit_message);
        for (char c : letters.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        return shown(activity);
    }

    private static String delete(Activity activity) {
        EditText edit = activity.findViewById(R.id.edit_message);
        // Removes exactly one character from the end, so each call undoes one Latin keystroke, not
        // one shown glyph.
        edit.getText().delete(edit.length() - 1, edit.length());
        return shown(activity);
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.texts)).getText().toString();
    }

    private static void click(View view, String label) {
        // Recurses through the whole tree and clicks every Button whose label matches, asserting
        // that each click had a listener; a label that matches nothing passes silently.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            assertTrue(view.performClick());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }

    private static void click(Activity activity, String label) {
        click(activity.findViewById(R.id.rootViewGroup), label);
    }

    @Test
    public void typingShowsTheScriptPickedInTheSpinner() {
        // The expected rendering of "ka" for each spinner index in turn; the last index, 9, leaves
        // Latin text unchanged.
        String[] ka = {"क", "କ", "ক", "ક", "ಕ", "ക", "க", "క", "ਕ", "ka"};
        for (int language = 0; language < ka.length; language++) {
            // Each language gets a fresh activity, so nothing typed for one index leaks into the
            // next check.
            assertEquals(" " + ka[language] + " ", type(start(language), "ka"));
        }
    }

    @Test
    public void hindiSyllablesPairsSignsSeparatorsAndDeletion() {
        MainActivityT activity = start(0);
        // "kh" alone shows the consonant with a virama as a pending sign; the following "a" turns
        // it into the bare consonant, and a space then begins a second word.
        assertEquals(" ख् ", type(activity, "kh"));
        assertEquals(" ख ", type(activity, "a"));
        assertEquals(" ख कि ", type(activity, " ki"));
        // The pending sign is committed before the mark, and the next letter starts afresh.
        assertEquals(" ख कि.क् ", type(activity, ".k"));
        // Each delete removes one Latin letter, and the shown text is worked out again: dropping
        // "k" removes the pending consonant, dropping "." removes the mark, and dropping "i"
        // leaves a half k.
        assertEquals(" ख कि. ", delete(activity));
        assertEquals(" ख कि ", delete(activity));
        assertEquals(" ख क् ", delete(activity));
        // The remaining input is "kha k", five characters, so five deletes leave only the padding.
        for (int i = 0; i < 5; i++) {
            delete(activity);
        }
        assertEquals("", shown(activity).trim());

        // Index 9 passes letters, digits, spaces and punctuation through unchanged.
        assertEquals(" Hi 5! ", type(start(9), "Hi 5!"));
    }

    @Test
    public void sampleKeepsThePickedLanguage() {
        MainActivityT activity = start(6);
        click(activity, "Sample 1");
        // The shown text doubles as the failure message, so a failing run prints what was on
        // screen; typing afterwards still uses Tamil.
        assertTrue(shown(activity), shown(activity).startsWith(" ஸ"));
        assertEquals(" க ", type(activity, "ka"));
    }

    @Test
    public void addReturnsTheShownTextAsHindi() {
        MainActivityT activity = start(0);
        type(activity, "namaste");
        click(activity, "Add");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The shown text comes back with its padding under the "hindi" extra, and the activity
        // finishes.
        assertEquals(" नमस्ते ", shadowOf(activity).getResultIntent().getStringExtra("hindi"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareMailSmsAndCopySendTheShownText() {
        MainActivityT activity = start(0);
        type(activity, "ki");

        click(activity, "Share");
        // Share and Mail start a chooser, so the real intent is read from the chooser's
        // EXTRA_INTENT; SMS is started directly and read as is.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(" कि ", share.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, "Mail");
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(" कि ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(" कि ", mail.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, "SMS");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(" कि ", sms.getStringExtra("sms_body"));

        click(activity, "Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the shown text in the first item of the primary clip.
        assertEquals(" कि ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void helpOpensTheHelpForThePickedLanguage() {
        MainActivityT activity = start(6);
        click(activity, "Help");
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpMainActivityT.class.getName(), help.getComponent().getClassName());
        // The help screen learns the language from the "paramName" extra; built with no extra, it
        // shows a general title.
        assertEquals("Tamil", help.getStringExtra("paramName"));

        HelpMainActivityT screen = Robolectric.buildActivity(HelpMainActivityT.class, help).setup().get();
        assertEquals("Typing Tamil", ((TextView) screen.findViewById(R.id.help_title)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.help_text)).getText().toString().startsWith("vaNakkam gives"));

        screen = Robolectric.buildActivity(HelpMainActivityT.class).setup().get();
        assertEquals("How to type", ((TextView) screen.findViewById(R.id.help_title)).getText().toString());
    }

    @Test
    public void saveWritesTheShownTextToANewFile() throws Exception {
        MainActivityT activity = start(0);
        type(activity, "namaste");
        click(activity, "Save");
        // Save writes into a fixed folder under external storage, and the test expects exactly one
        // .txt file there, whose name the toast then ends with.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ro/telugu-message/tmp").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".txt"));
        assertEquals(" नमस्ते ", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(saved[0].getName()));
    }

    @Test
    public void smsAfterASampleSendsTheShownSample() {
        MainActivityT activity = start(0);
        click(activity, "Sample 1");
        click(activity, "SMS");
        // A sample changes the shown text without any typing, and SMS has to send that shown
        // sample.
        assertEquals(shown(activity), shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
    }
}
