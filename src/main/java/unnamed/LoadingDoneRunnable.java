package unnamed;

import android.content.Intent;

import com.zenvanix.su.ai.camera.activity.AIFirstTransitionActivity;
import com.zenvanix.su.ai.camera.activity.AIHomeActivity;

/**
 * Hands the splash over to the home screen once its timer has run out.
 */
public final class LoadingDoneRunnable implements Runnable {
    public final AIFirstTransitionActivity activity;

    public LoadingDoneRunnable(AIFirstTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, AIHomeActivity.class));
        activity.finish();
    }
}
