package editor.image.layers.base;

import android.app.Activity;

/**
 * Base class of the photo editor screens.
 */
public class BaseActivity extends Activity {
}
