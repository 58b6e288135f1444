/*
 * Checks the background picker: it holds exactly twelve buttons, and the Nth in layout order
 * stores N as a string under "cam" in the "cam" preferences, which the camera screen reads, and
 * then opens that camera screen.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoTest {
    @Test
    public void eachOfTheTwelveButtonsStoresItsNumberAndOpensTheCamera() {
        SelectPhoto select = Robolectric.buildActivity(SelectPhoto.class).setup().get();
        List<Button> buttons = new ArrayList<>();
        collect(select.findViewById(R.id.rootViewGroup), buttons);
        assertEquals(12, buttons.size());
        // Buttons are collected depth-first in layout order, so the i-th button found must store
        // the number i.
        for (int i = 1; i <= 12; i++) {
            buttons.get(i - 1).performClick();
            assertEquals(String.valueOf(i), select.getSharedPreferences("cam", 0).getString("cam", null));
            assertEquals(MyCuteTeddyCamera.class.getName(),
                    shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) buttons.add((Button) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), buttons);
    }
}
