/*
 * Gives the camera screen's pager one page per entry of WORDS, each inflated from
 * ai_camera_guide_page and labelled with that string, so position 0 is the photo page and 1 the
 * video page.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The camera screen's two pages: the photo page and the video page, each showing its word.
 */
public class GuidePagerAdapter extends ViewPagerHelper.Adapter {

    public static final int[] WORDS = {R.string.camera_page_photo, R.string.camera_page_video};

    public final Context context;

    public GuidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows WORDS, so adding a string adds a page.
        return WORDS.length;
    }

    @Override
    public View createPage(ViewGroup parent, int position) {
        // The layout's root view must be a TextView, or this cast throws ClassCastException.
        TextView page = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.ai_camera_guide_page, parent, false);
        page.setText(WORDS[position]);
        return page;
    }
}
