/*
 * A click listener that reads the clicked view's id and discards it, so a click changes nothing.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.view.View;

public class ViewClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View view) {
        view.getId();
    }
}
