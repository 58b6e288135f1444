/*
 * Checks that Beautytipslist loads badshahindi.html from assets into its WebView and that its
 * share button sends the page as plain text.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautytipslistTest {

    @Test
    public void showsTheTipsPageFromAssets() {
        Beautytipslist activity = Robolectric.buildActivity(Beautytipslist.class).setup().get();
        WebView page = activity.findViewById(R.id.chapweb);
        assertEquals("file:///android_asset/badshahindi.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareSendsThePageTextWithoutMarkupOrStyles() {
        Beautytipslist activity = Robolectric.buildActivity(Beautytipslist.class).setup().get();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Runs of whitespace collapse to single spaces, so the checks ignore the page's line
        // breaks and indentation.
        String text = share.getStringExtra(Intent.EXTRA_TEXT).replaceAll("\\s+", " ").trim();

        // The title comes first: the style block, its "div" and "p.padding" selectors are gone.
        assertTrue(text, text.startsWith("Navaratri "));
        assertTrue(text, text.contains("Happy Navaratri!"));
        assertTrue(text, text.contains("1. Pick a photo, add a Durga frame"));
        // None of these may appear: angle brackets or braces would mean markup or CSS survived,
        // and div and padding are the words from the style block.
        for (String markup : new String[] {"<", ">", "{", "}", "div", "padding"}) {
            assertFalse(markup, text.contains(markup));
        }
    }
}
