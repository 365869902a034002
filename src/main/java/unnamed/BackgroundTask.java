package unnamed;

/**
 * Work for MediaUtils.subscribeAsync: doInBackground runs off the main thread, and its result or
 * failure comes back on the main thread.
 */
public abstract class BackgroundTask<T> {

    public abstract T doInBackground() throws Exception;

    public abstract void onSuccess(T result);

    public void onFail(Throwable error) {
    }
}
