package unnamed;

import android.app.Activity;

/**
 * Activity that hosts FrameLayoutHost views without binding their content.
 */
public class ConfigActivity extends Activity {
}
