/*
 * Thin subclass that exposes the core colour picker in this package, passing the context, listener
 * and starting colour straight through.
 */
package app.wallpaper.cube.live.shared.ui;

import android.content.Context;

/**
 * The colour picker dialog under the name AppFrbgSimpleActivity uses.
 */
public class ColorPickerDialog extends common.tools.image.filter.effects.core.ColorPickerDialog {
    public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColour) {
        super(context, listener, initialColour);
    }
}
