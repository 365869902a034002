package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Colour and permission look-ups through the platform's calls.
 */
public final class ResColors {
    private ResColors() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }
}
