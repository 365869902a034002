package unnamed;

import android.view.View;

import com.zenvanix.su.ai.camera.activity.AIFirstTransitionActivity;

/**
 * Shows the splash's progress and tip once its timer has started.
 */
public final class LoadingShowRunnable implements Runnable {
    public final AIFirstTransitionActivity activity;

    public LoadingShowRunnable(AIFirstTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.show();
        activity.tipText.setVisibility(View.VISIBLE);
    }
}
