package unnamed;

/**
 * Runs on the main thread when a make screen's GIF can't be written: hides the loading view and
 * says so.
 */
public final class ImageMakeFailRunnable implements Runnable {
    public final AppActivity activity;

    public ImageMakeFailRunnable(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideLoading();
        activity.showShortToast(activity.getString(R.string.make_gif_failed));
    }
}
