package unnamed;

import com.zenvanix.su.ai.camera.activity.AIMakeVideoActivity;

/**
 * Runs on the main thread when every frame is taken: shows the frames with the add slot and closes
 * the dialog.
 */
public final class VideoMakeFinishRunnable implements Runnable {
    public final AIMakeVideoActivity activity;

    public VideoMakeFinishRunnable(AIMakeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter.notifyDataSetChanged();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
