package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.lantouzi.wheelview.WheelView;

/**
 * Shows the speed picked on a make screen's wheel in its frameRate text. The selected index is the
 * wheel's value, the GIF's frames per second.
 */
public final class ImageWheelListener implements WheelView.OnWheelItemSelectedListener {
    public final Activity activity;

    public ImageWheelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWheelItemSelected(WheelView wheelView, int position) {
        TextView frameRate = activity.findViewById(R.id.frameRate);
        frameRate.setText(activity.getString(R.string.make_frame_rate, position));
    }
}
