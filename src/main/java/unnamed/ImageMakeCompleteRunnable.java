package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs on the main thread once a make screen's GIF is saved: hides the loading view, shows the
 * reset grid and says that the GIF is done.
 */
public final class ImageMakeCompleteRunnable implements Runnable {
    public final AppActivity activity;

    public ImageMakeCompleteRunnable(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideLoading();
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        activity.showShortToast(activity.getString(R.string.make_gif_done));
    }
}
