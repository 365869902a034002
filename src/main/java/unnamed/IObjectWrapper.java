package unnamed;

import android.os.IInterface;

/**
 * The ad object an IAppOpenAd wraps, handed across Binder as its binder.
 */
public interface IObjectWrapper extends IInterface {
}
