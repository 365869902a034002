package unnamed;

import com.zenvanix.su.ai.camera.activity.AIMakeVideoActivity;

/**
 * Runs on the main thread when the video can't be read: closes the dialog and says so.
 */
public final class VideoMakeNoticeRunnable implements Runnable {
    public final AIMakeVideoActivity activity;

    public VideoMakeNoticeRunnable(AIMakeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.showShortToast(activity.getString(R.string.make_video_error));
    }
}
