/*
 * Caller-side proxy for the presentation callback: onAdShown sends transaction code 1 carrying
 * only the interface token, matching the single code the stub handles.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class AppOpenAdPresentationCallbackProxy extends RemoteProxyBase implements IAppOpenAdPresentationCallback {
    AppOpenAdPresentationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }

    @Override
    public final void onAdShown() throws RemoteException {
        this.transactAndReadExceptionReturnVoid(1, this.obtainAndWriteInterfaceToken());
    }
}
