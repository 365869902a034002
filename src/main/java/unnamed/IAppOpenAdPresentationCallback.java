/*
 * Binder callback signalled when the ad is shown.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppOpenAdPresentationCallback extends IInterface {
    void onAdShown() throws RemoteException;
}
