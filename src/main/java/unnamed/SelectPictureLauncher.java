/*
 * Starts the picture selector screen for a result and passes it a PickerConfig whose media type is
 * fixed at construction; the result comes back to the holder's activity under REQUEST_CODE.
 */
package unnamed;

import android.content.Intent;

import com.zenvanix.su.ai.camera.selectpictures.PictureSelectorActivity;

/**
 * Opens the picker for pictures (1) or videos (2); the picks come back under request code 188.
 */
public final class SelectPictureLauncher {
    public static final int REQUEST_CODE = 188;

    public final ActivityHolder holder;
    public final PickerConfig config = new PickerConfig();

    public SelectPictureLauncher(ActivityHolder holder, int mimeType) {
        this.holder = holder;
        config.mimeType = mimeType;
    }

    public void launch() {
        Intent intent = new Intent(holder.activity, PictureSelectorActivity.class);
        // The whole config travels as one extra under the holder's key, so the picker reads all
        // its settings from it.
        intent.putExtra(ActivityHolder.EXTRA_CONFIG, config);
        holder.activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
