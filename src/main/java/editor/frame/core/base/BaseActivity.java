package editor.frame.core.base;

/**
 * The editors' base class under the name AppFrbgSimpleActivity uses.
 */
public class BaseActivity extends editor.image.layers.base.BaseActivity {
}
