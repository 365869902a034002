package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder read from a parcel back into the wrapped ad object.
 */
public final class ObjectWrapperHelper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** The local object attached to the binder, or a proxy to a remote one; null for null. */
    public static IObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof IObjectWrapper) {
            return (IObjectWrapper) iface;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends RemoteProxyBase implements IObjectWrapper {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
