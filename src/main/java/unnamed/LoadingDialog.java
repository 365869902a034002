package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Untitled dialog that holds a loading view.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
