package com.google.android.gms.ads.appopen;

import unnamed.IAppOpenAdPresentationCallback;
import unnamed.IObjectWrapper;

/**
 * Plain stand-in for the ad SDK's AppOpenAd (the SDK isn't served): an app-open ad and the
 * callback that receives load results. It shows no ads.
 */
public abstract class AppOpenAd {
    /** Sets the callback told when the ad is shown. */
    public abstract void zza(IAppOpenAdPresentationCallback callback);

    /** The wrapped ad object. */
    public abstract IObjectWrapper zzdg();

    /** Receives the result of loading an app-open ad. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAppOpenAdLoaded(AppOpenAd appOpenAd);

        public abstract void onAppOpenAdFailedToLoad(int errorCode);
    }
}
