/*
 * Builds its whole layout in code: a vertical container of swatch rows. The first row holds the
 * starting colour and five greys, and three rows of six hues follow. Every swatch is a bordered
 * coloured View. A click on it passes its colour to the listener given at construction and then
 * dismisses the dialog, so the dialog reports at most one choice.
 */
package common.tools.image.filter.effects.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dialog of colour swatches: the starting colour, greys, and six hues in dark, full and pale
 * shades. A tap hands that colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final OnColorChangedListener listener;

    public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColour) {
        super(context);
        this.listener = listener;
        setTitle("Pick a colour");
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        grid.setPadding(pad, pad, pad, pad);
        grid.addView(row(context, initialColour, Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE));
        // Each pair is {saturation, value}: {1, 0.5} gives dark, {1, 1} full and {0.4, 1} pale
        // versions of the same hues.
        float[][] shades = { { 1f, 0.5f }, { 1f, 1f }, { 0.4f, 1f } };
        for (float[] shade : shades) {
            int[] colours = new int[6];
            for (int i = 0; i < 6; i++) {
                // Hues step by 60 degrees from 0 to 300, so i = 2 gives 120, which is green.
                colours[i] = Color.HSVToColor(new float[] { i * 60f, shade[0], shade[1] });
            }
            grid.addView(row(context, colours));
        }
        setContentView(grid);
    }

    private LinearLayout row(Context context, int... colours) {
        LinearLayout row = new LinearLayout(context);
        // Swatches are 40 dp square; the 2-pixel stroke and the margins are not scaled by density.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (final int colour : colours) {
            View swatch = new View(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(colour);
            background.setStroke(2, Color.GRAY);
            swatch.setBackground(background);
            // Labels each swatch with its ARGB hex, such as #FFFF0000 for opaque red, for
            // accessibility services.
            swatch.setContentDescription(String.format("#%08X", colour));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onColorChanged(colour);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(2, 2, 2, 2);
            row.addView(swatch, params);
        }
        return row;
    }
}
