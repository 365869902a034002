/*
 * Caller-side proxy for a remote app-open ad: getWrappedAd sends code 2 and reads a binder back
 * from the reply, while setPresentationCallback sends code 3 with the callback's binder and
 * expects no result.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenAdProxy extends RemoteProxyBase implements IAppOpenAd {

    AppOpenAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final IObjectWrapper getWrappedAd() throws RemoteException {
        Parcel parcel = this.transactAndReadException(2, this.obtainAndWriteInterfaceToken());
        IObjectWrapper wrapper = ObjectWrapperHelper.asInterface(parcel.readStrongBinder());
        // The reply parcel is recycled once the binder has been read, so it must not be touched
        // afterwards.
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final void setPresentationCallback(IAppOpenAdPresentationCallback callback) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeStrongInterface(parcel, callback);
        this.transactAndReadExceptionReturnVoid(3, parcel);
    }

}
