package unnamed;

/**
 * Runs on the main thread when a make screen's pictures can't be read: hides the loading view and
 * says so.
 */
public final class ImageMakeErrorRunnable implements Runnable {
    public final AppActivity activity;

    public ImageMakeErrorRunnable(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideLoading();
        activity.showShortToast(activity.getString(R.string.make_pictures_error));
    }
}
