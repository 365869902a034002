/*
 * Binder interface of a loaded ad: set its presentation callback and fetch its wrapped object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppOpenAd extends IInterface {

    void setPresentationCallback(IAppOpenAdPresentationCallback callback) throws RemoteException;
    IObjectWrapper getWrappedAd() throws RemoteException;
}
