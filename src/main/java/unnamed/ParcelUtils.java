package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel helpers shared by the Binder proxies and stubs.
 */
public final class ParcelUtils {
    /** Writes the interface's binder, or null for a null interface. */
    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
