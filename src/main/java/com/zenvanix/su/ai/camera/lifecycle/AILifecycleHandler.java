package com.zenvanix.su.ai.camera.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-looper Handler that hands its messages to the given callback while the activity lives, and
 * drops them once the activity is destroyed.
 */
public class AILifecycleHandler extends Handler {
    public final Activity activity;

    public AILifecycleHandler(Handler.Callback callback, Activity activity) {
        super(Looper.getMainLooper(), callback);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (!activity.isDestroyed()) {
            super.dispatchMessage(msg);
        }
    }
}
