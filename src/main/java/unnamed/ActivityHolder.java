package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that opens the picker and gets its picks back in onActivityResult.
 */
public final class ActivityHolder {
    public static final String EXTRA_CONFIG = "picker_config";
    public static final String EXTRA_RESULT = "picker_result";

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The picks in the order they were checked; empty when the intent holds none.
     */
    public static List<LocalMedia> getResultMedia(Intent data) {
        List<LocalMedia> medias = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra(EXTRA_RESULT);
        return medias == null ? new ArrayList<LocalMedia>() : medias;
    }
}
