/*
 * Binder interface that receives a result as an int code plus a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
  public void onResult(int n, Bundle extra) throws RemoteException;
}
