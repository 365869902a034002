/*
 * Adapts an IAppOpenAd to the public AppOpenAd type: each override forwards to the wrapped
 * interface and turns a RemoteException into a logged error instead of propagating it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Wrapper to {@link com.google.android.gms.ads.appopen.AppOpenAd}, which relays all function calls to the internal
 * {@link IAppOpenAd}.
 */
public final class AppOpenAdWrapper extends AppOpenAd {

    private final IAppOpenAd wrappedAd;

    public AppOpenAdWrapper(IAppOpenAd appOpenAd) {
        this.wrappedAd = appOpenAd;
    }

    @Override
    public final void zza(IAppOpenAdPresentationCallback callback) {
        try {
            this.wrappedAd.setPresentationCallback(callback);
        } catch (RemoteException e) {
            Logger.logError("", e);
        }

    }

    /**
     * When the remote call fails, the caller receives null rather than an exception.
     */
    @Override
    public final IObjectWrapper zzdg() {
        try {
            return this.wrappedAd.getWrappedAd();
        } catch (RemoteException e) {
            Logger.logError("", e);
            return null;
        }
    }


}
