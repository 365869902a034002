package unnamed;

import android.content.res.Resources;

/**
 * Converts sizes with the screen's density.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
