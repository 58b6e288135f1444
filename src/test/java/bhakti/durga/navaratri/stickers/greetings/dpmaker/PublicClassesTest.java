/*
 * Checks two standalone classes. A Parcelable sticker keeps its name, tags and timestamp through a
 * write and read, and a RecyclerView subclass reports no top fading edge even after scrolling.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicClassesTest {

    @Test
    public void stickerSurvivesAParcelRoundTrip() {
        Sticker sticker = new Sticker("durga", Arrays.asList("maa", "navaratri"));
        sticker.setTimestamp(1234567890123L);
        Parcel parcel = Parcel.obtain();
        sticker.writeToParcel(parcel, 0);
        // Rewinds to the start; without it CREATOR would read from the end of the written data.
        parcel.setDataPosition(0);
        Sticker copy = Sticker.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("durga", copy.name);
        assertEquals(Arrays.asList("maa", "navaratri"), copy.tags);
        assertEquals(1234567890123L, copy.timestamp);
    }

    @Test
    public void scrolledListHasNoTopFadingEdge() {
        BottomFadingRecyclerView list = new BottomFadingRecyclerView(RuntimeEnvironment.getApplication());
        // The fading edge is switched on explicitly, so a plain RecyclerView would report a top
        // fade once scrolled.
        list.setVerticalFadingEdgeEnabled(true);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // 40 rows of 50 px give 2000 px of content in a 400 px high view, so a 500 px
                // scroll really moves the list.
                return 40;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        list.scrollBy(0, 500);
        // Shows that the scroll happened, so the zero top strength comes from the subclass and not
        // from sitting at the top.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertEquals(0f, list.getTopFadingEdgeStrength(), 0f);
    }
}
