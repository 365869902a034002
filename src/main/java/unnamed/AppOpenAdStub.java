/*
 * Receiving side of the app-open ad interface and counterpart of AppOpenAdProxy: code 2 returns
 * the implementation's wrapped ad as a binder, code 3 unwraps an incoming presentation callback
 * and passes it to setPresentationCallback, and other codes return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppOpenAdStub extends RemoteStubBase implements IAppOpenAd {
    public AppOpenAdStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 2:
                IObjectWrapper wrapper = this.getWrappedAd();
                // The no-exception header is written before the binder because the reading side
                // checks for an exception first and then reads the payload, in that order.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapper);
                return true;
            case 3:
                IBinder binder = data.readStrongBinder();
                IAppOpenAdPresentationCallback presentationCallback;
                if (binder == null) {
                    presentationCallback = null;
                } else {
                    // Same-process callbacks are used as their local object, remote ones are
                    // wrapped in AppOpenAdPresentationCallbackProxy, and a null binder is passed
                    // on as null.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
                    if (iface instanceof IAppOpenAdPresentationCallback) {
                        presentationCallback = (IAppOpenAdPresentationCallback) iface;
                    } else {
                        presentationCallback = new AppOpenAdPresentationCallbackProxy(binder);
                    }
                }

                this.setPresentationCallback(presentationCallback);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

}
