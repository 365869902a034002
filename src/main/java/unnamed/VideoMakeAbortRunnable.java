package unnamed;

import com.zenvanix.su.ai.camera.activity.AIMakeVideoActivity;

/**
 * Runs on the main thread when frame extraction was stopped: shows the frames so far with the add
 * slot, closes the dialog if it still shows and says that reading stopped.
 */
public final class VideoMakeAbortRunnable implements Runnable {
    public final AIMakeVideoActivity activity;

    public VideoMakeAbortRunnable(AIMakeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter.notifyDataSetChanged();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.showShortToast(activity.getString(R.string.make_video_stopped));
    }
}
