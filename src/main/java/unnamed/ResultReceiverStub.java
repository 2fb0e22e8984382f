/*
 * Receives IResultReceiver binder calls and passes each result code and optional Bundle to a local
 * ResultReceiver.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

import java.util.Objects;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {
  public static final int INITIAL_RESULT_CODE = 0;

  public final ResultReceiver receiver;

  public ResultReceiverStub(ResultReceiver receiver) {
    this.receiver = receiver;
    // Registering under this descriptor lets queryLocalInterface return this object to callers in
    // the same process, without parceling.
    attachInterface(this, "android.support.v4.os.IResultReceiver");
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onResult(int resultCode, Bundle resultData) {
    Objects.requireNonNull(receiver);
    receiver.send(resultCode, resultData);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case IBinder.INTERFACE_TRANSACTION:
        reply.writeString("android.support.v4.os.IResultReceiver");
        return true;
      // The wire format is an int result code, then an int flag; a nonzero flag means a Bundle
      // follows, and zero gives null data.
      case IBinder.FIRST_CALL_TRANSACTION:
        data.enforceInterface("android.support.v4.os.IResultReceiver");
        onResult(
            /* resultCode= */ data.readInt(),
            /* resultData= */ data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
      default:
        break;
    }

    // Any other code goes to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }
}
