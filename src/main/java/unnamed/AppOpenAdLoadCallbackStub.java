/*
 * Receiving side of the load callback: dispatchTransaction maps code 1 to onAdLoaded and code 2 to
 * onAdFailedToLoad, then writes an empty no-exception reply. Any other code returns false,
 * reporting the transaction as unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppOpenAdLoadCallbackStub extends RemoteStubBase implements IAppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        IAppOpenAd appOpenAd;
        switch (code) {
            case 1:
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    appOpenAd = null;
                } else {
                    // A binder from this process resolves to its local IAppOpenAd object and is
                    // used directly, a binder from another process is wrapped in AppOpenAdProxy,
                    // and a null binder passes null through to onAdLoaded.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                    if (iface instanceof IAppOpenAd) {
                        appOpenAd = (IAppOpenAd) iface;
                    } else {
                        appOpenAd = new AppOpenAdProxy(binder);
                    }
                }

                this.onAdLoaded(appOpenAd);
                break;
            case 2:
                this.onAdFailedToLoad(data.readInt());
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }

}
