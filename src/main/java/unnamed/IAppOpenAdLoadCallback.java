/*
 * Binder callback that reports a load outcome: either the loaded ad or an integer error code.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppOpenAdLoadCallback extends IInterface {

    void onAdLoaded(IAppOpenAd appOpenAd) throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
