/*
 * Help screen that takes its title and text from a static table keyed by language name. helpFor
 * scans LANGUAGES for a row whose first entry equals the requested name. It builds the title from
 * that row's second entry and the body from its third entry followed by the shared GENERAL text.
 * With no match it falls back to a generic title and GENERAL alone. onCreate feeds it the
 * "paramName" extra and fills the two text views.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Help screen of MainActivityT: how to type the language named in the extra "paramName" with
 * Latin letters, or a general help when that name is missing or unknown.
 */
public class HelpMainActivityT extends Activity {

    /**
     * Appended after every language's own notes as well as shown alone, so it must stay true for
     * all the listed scripts.
     */
    public static final String GENERAL =
            "Pick a language in the list, then type its words with Latin letters. Each letter you"
            + " type is turned into that script at once, and deleting a letter brings back the"
            + " text you had before it.\n\n"
            + "Vowels: a, aa or A, i, ee or I, u, U, R, e, ai, o, ou; aM adds the nasal dot,"
            + " aH the visarga.\n"
            + "Consonants: k kh g gh, c ch Ch, j jh, T Th D Dh N, t th d dh n, p ph (or f),"
            + " b bh, m, y, r, l L, v, sh Sh s, h.\n\n"
            + "A vowel typed after a consonant becomes its vowel sign. A consonant with nothing"
            + " after it keeps its half form, so end a word with \"a\" for the full letter."
            + " Spaces, digits and marks are copied as they are.\n\n"
            + "Add hands the text back to the picture editor; Share, Mail, SMS and Copy send it"
            + " on, and the sample buttons show a few converted lines.";

    /**
     * Each row is {key, display name, language notes}; the key must match the name the caller
     * sends exactly, including case, and the display name appears only in the title.
     */
    public static final String[][] LANGUAGES = {
            {"Hindi", "Hindi (Devanagari)",
                    "namaste gives नमस्ते, shubha navaraatrI gives शुभ नवरात्री. Type aa for ा"
                    + " and ee or I for ी; a final \"a\" removes the halant."},
            {"Oriya", "Oriya",
                    "namaskaara gives ନମସ୍କାର, durgaa maa gives ଦୁର୍ଗା ମା."},
            {"Bangla", "Bangla",
                    "shubha bijayaa gives শুভ বিজযা, durgaa maa gives দুর্গা মা. v types the"
                    + " same letter as b, and vh the same as bh."},
            {"Gujarati", "Gujarati",
                    "kema cho gives કેમ ચો, durgaa maa gives દુર્ગા મા. Capital E and O give the"
                    + " open vowels ઍ and ઑ."},
            {"Kannada", "Kannada",
                    "namaskaara gives ನಮಸ್ಕಾರ. Small e and o are the short vowels, capital E and O"
                    + " the long ones."},
            {"Malayalam", "Malayalam",
                    "namaskaaram gives നമസ്കാരമ്. ll gives ഴ. Small e and o are short, capital E"
                    + " and O long."},
            {"Tamil", "Tamil",
                    "vaNakkam gives வணக்கம். Tamil has one letter for k, kh, g and gh, and one for"
                    + " t, th, d and dh. ll gives ழ, nh gives ன and R gives ற."},
            {"Telugu", "Telugu",
                    "namaskaaramu gives నమస్కారము. Small e and o are short, capital E and O long."},
            {"Punjabi", "Punjabi (Gurmukhi)",
                    "sata shrI akaala gives ਸਤ ਸ਼੍ਰੀ ਅਕਾਲ. R has no letter in Gurmukhi, and Sh"
                    + " types the same letter as sh."},
            {"English", "English",
                    "Letters stay as you type them, so you can write greetings like Happy"
                    + " Navaratri."}
    };

    /**
     * Returns the title and the help text for the language called name, or the general help.
     */
    public static String[] helpFor(String name) {
        // A null name matches nothing, because equals is called on the table key, so it yields the
        // general help; "hindi" in lower case does too.
        for (String[] language : LANGUAGES) {
            if (language[0].equals(name)) {
                // For "Hindi" the title is "Typing Hindi (Devanagari)" and the body is the Hindi
                // notes, a blank line, then GENERAL.
                return new String[] {"Typing " + language[1],
                        language[2] + "\n\n" + GENERAL};
            }
        }
        return new String[] {"How to type", GENERAL};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpmaint);
        // help[0] is always the title and help[1] the body, whichever branch helpFor took.
        String[] help = helpFor(getIntent().getStringExtra("paramName"));
        ((TextView) findViewById(R.id.help_title)).setText(help[0]);
        ((TextView) findViewById(R.id.help_text)).setText(help[1]);
    }
}
