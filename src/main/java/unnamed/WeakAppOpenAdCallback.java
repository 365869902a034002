/*
 * Binder-side load callback that forwards results to an app-supplied AppOpenAdLoadCallback,
 * wrapping a loaded IAppOpenAd in AppOpenAdWrapper before passing it on.
 */
package unnamed;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

/**
 * Relays load results to an {@link com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback} that is held
 * by a weak reference.
 */
public final class WeakAppOpenAdCallback extends AppOpenAdLoadCallbackStub {

    /**
     * Held weakly so that this callback does not keep the caller's listener alive; once the
     * listener has been collected, both kinds of result are dropped without notice.
     */
    private final WeakReference<AppOpenAd.AppOpenAdLoadCallback> callbackRef;

    public WeakAppOpenAdCallback(AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AppOpenAd.AppOpenAdLoadCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onAppOpenAdFailedToLoad(errorCode);
        }

    }

    @Override
    public final void onAdLoaded(IAppOpenAd appOpenAd) {
        AppOpenAd.AppOpenAdLoadCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onAppOpenAdLoaded(new AppOpenAdWrapper(appOpenAd));
        }

    }

}
