package unnamed;

import android.util.Log;

/**
 * Logs the ad code's errors.
 */
public final class Logger {
    private static final String TAG = "Ads";

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
