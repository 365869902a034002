package com.zenvanix.su.ai.camera.libs;

import android.app.Activity;
import android.os.Bundle;

import com.zenvanix.su.ai.camera.R;

/**
 * Plain stand-in for the ad SDK's full-screen ad activity: it shows the loading layout and no ad.
 */
public class LibActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_ad_full);
    }
}
