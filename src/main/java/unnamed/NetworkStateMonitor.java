/*
 * Single shared tracker of the current network type, which registers a ConnectivityReceiver for
 * connectivity-change broadcasts when it is created. getInstance creates the instance lazily under
 * the class lock and returns the same one afterward, so the context passed on later calls is not
 * used. setNetworkType writes a new value under the object lock. Only when the value changed does
 * it notify listeners held by weak reference, dropping entries whose listener was collected.
 * getNetworkType reads under the same lock.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    public static NetworkStateMonitor instance;
    public final Handler mainHandler;
    /**
     * Iteration walks a snapshot of the list, so setNetworkType can remove dead entries while
     * looping.
     */
    public final CopyOnWriteArrayList<WeakReference<NetworkTypeListener>> listeners;
    public final Object lock;
    /**
     * Starts at 0, so a first update that reports 0 notifies no one.
     */
    public int networkType;

    public NetworkStateMonitor(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList<>();
        this.lock = new Object();
        this.networkType = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(
                new ConnectivityReceiver(this), filter);
    }

    public static synchronized NetworkStateMonitor getInstance(Context context) {
        NetworkStateMonitor instance = NetworkStateMonitor.instance;
        if (instance == null) {
            instance = new NetworkStateMonitor(context);
        }
        NetworkStateMonitor.instance = instance;
        return instance;
    }

    public final int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    public static void setNetworkType(NetworkStateMonitor monitor, int type) {
        NetworkTypeListener listener;

        // The compare and write happen under the lock, but listeners are called after it is
        // released. A listener can therefore call getNetworkType without waiting on this lock.
        synchronized (monitor.lock) {
            if (monitor.networkType == type)
                return;
            monitor.networkType = type;
        }

        // Iterate over the listeners and notify them about the network type change
        for (WeakReference<NetworkTypeListener> weakRef : monitor.listeners) {
            listener = weakRef.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(type);
            } else {
                monitor.listeners.remove(weakRef);
            }
        }
    }
}
