package unnamed;

import android.util.Log;

/**
 * Debug log of the gallery.
 */
public final class GalleryLog {
    private GalleryLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
