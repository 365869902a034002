/*
 * Caller-side proxy for a remote load callback: each method writes the interface token, marshals
 * its argument and sends a Binder transaction, code 1 with the loaded ad's binder and code 2 with
 * the error code. The codes must match the switch in AppOpenAdLoadCallbackStub or calls are
 * misrouted.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenAdLoadCallbackProxy extends RemoteProxyBase implements IAppOpenAdLoadCallback {
    AppOpenAdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final void onAdLoaded(IAppOpenAd appOpenAd) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeStrongInterface(parcel, appOpenAd);
        this.transactAndReadExceptionReturnVoid(1, parcel);
    }
    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        parcel.writeInt(errorCode);
        this.transactAndReadExceptionReturnVoid(2, parcel);
    }

}
