/*
 * RecyclerView that reports zero strength for its top fading edge, so only the bottom edge can
 * fade when fading edges are on; the three constructors pass straight through to RecyclerView.
 */
package bhakti.durga.navaratri.stickers.greetings.dpmaker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {

	public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
    
    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    public BottomFadingRecyclerView(Context context) {
    	super(context);
    } 
    
    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }
    
}
