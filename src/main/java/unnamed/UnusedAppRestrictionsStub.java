/*
 * Binder stub for the unused-app-restrictions backport service interface. Transaction code 1 reads
 * a callback binder and wraps it in a proxy unless a local RestrictionsCallback is available. It
 * then asks the holder's service whether permission revocation is enabled, with the answer going
 * to a RevocationResultCallback. The descriptor query returns the interface name, and other codes
 * go to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnusedAppRestrictionsStub extends Binder implements IInterface {
    public UnusedAppRestrictionsStub() {
        attachInterface(this, "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        RestrictionsCallback callback;
        if (code != 1) {
            // 1598968902 is the interface descriptor query
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
            return true;
        }
        // enforceInterface throws when the caller wrote a different descriptor, so nothing is read
        // from a mismatched parcel.
        data.enforceInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
        IBinder readStrongBinder = data.readStrongBinder();
        if (readStrongBinder == null) {
            callback = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback");
            // A same-process object of the right type is used directly; anything else is reached
            // through the proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RestrictionsCallback)) {
                callback = new RestrictionsCallbackProxy(readStrongBinder);
            } else {
                callback = (RestrictionsCallback) queryLocalInterface;
            }
        }
        // Subclasses must be BackportServiceHolder, since this instance is cast to reach its
        // service.
        BackportServiceHolder holder = (BackportServiceHolder) this;
        // A null callback binder is accepted: the call returns true without querying the service.
        if (callback != null) {
            RevocationResultCallback resultCallback = new RevocationResultCallback(callback);
            holder.service.isPermissionRevocationEnabled(resultCallback);
        }
        return true;
    }
}
