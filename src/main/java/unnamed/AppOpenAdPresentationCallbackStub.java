/*
 * Receiving side of the presentation callback: only transaction code 1 is handled, by invoking
 * onAdShown and writing an empty no-exception reply, and every other code returns false as
 * unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppOpenAdPresentationCallbackStub extends RemoteStubBase implements IAppOpenAdPresentationCallback {
    public AppOpenAdPresentationCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            this.onAdShown();
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }

}
