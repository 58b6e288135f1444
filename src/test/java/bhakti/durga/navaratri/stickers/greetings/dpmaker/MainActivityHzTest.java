/*
 * Drives the picture gallery activity through its on-screen Back and Next buttons under
 * Robolectric and checks that the pager walks over twelve pages and stops at both ends. The click
 * helper finds buttons by label in the button row, and holds checks which drawable resources the
 * pager's attached pages were built from.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.androidtutorialpoint.imageview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityHzTest {

    private static void click(MainActivityHz activity, String label, int times) {
        // Assumes the button row is the second child of the root view group and that every child
        // in it is a Button; another layout would throw ClassCastException here.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rootViewGroup)).getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (label.contentEquals(button.getText())) {
                for (int n = 0; n < times; n++) {
                    button.performClick();
                    // Idling the main looper after each click lets a posted page change settle
                    // before the next click, so eleven clicks really move eleven pages.
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }

    /** Whether one of the pages the pager holds shows picture. */
    private static boolean holds(ViewPager pager, int picture) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps only the current page and its neighbours as children, so this looks
            // at those few pages, not all twelve.
            if (shadowOf(((PhotoView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId() == picture) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void backAndNextPageThroughTheTwelvePicturesAndStopAtTheEnds() {
        MainActivityHz activity = Robolectric.buildActivity(MainActivityHz.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(12, pager.getAdapter().getCount());

        // Back on the first page leaves the index at 0.
        click(activity, "Back", 1);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(holds(pager, R.drawable.z1));

        // Eleven Next clicks from index 0 reach the last index, 11; a twelfth click leaves it
        // there.
        click(activity, "Next", 11);
        assertEquals(11, pager.getCurrentItem());
        click(activity, "Next", 1);
        assertEquals(11, pager.getCurrentItem());
        assertTrue(holds(pager, R.drawable.z12));

        click(activity, "Back", 1);
        assertEquals(10, pager.getCurrentItem());
    }
}
