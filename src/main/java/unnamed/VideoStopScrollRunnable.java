package unnamed;

import com.zenvanix.su.ai.camera.activity.AIMakeVideoActivity;

/**
 * Runs on the main thread after each frame is taken: shows it in the grid and scrolls to the end.
 */
public final class VideoStopScrollRunnable implements Runnable {
    public final AIMakeVideoActivity activity;

    public VideoStopScrollRunnable(AIMakeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter.notifyDataSetChanged();
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
    }
}
