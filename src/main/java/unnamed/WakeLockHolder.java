/*
 * Holds either a Wi-Fi lock or a CPU wake lock and acquires it only while both enabled and
 * requested are true. In setRequested and release2, kind 1 takes the wake-lock path and any other
 * kind the Wi-Fi path. The constructor fetches WifiManager for kind 2 and PowerManager for any
 * other kind. Each change goes through updateWifiLock or updateWakeLock, and both do nothing while
 * lock is null.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

public final class WakeLockHolder {
    public final int kind;

    /**
     * Null until assigned; while it is null, setRequested and release2 change only the flags.
     */
    public Object lock;
    public Object manager;
    /**
     * Both flags must be true for the lock to be acquired; release2 clears this one.
     */
    public boolean enabled;
    public boolean requested;

    /**
     * Kind 0 with no manager, which sends setRequested and release2 down the Wi-Fi path.
     */
    public WakeLockHolder() {
        this.kind = 0;
    }

    public WakeLockHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                manager = (WifiManager) context.getApplicationContext()
                        .getSystemService(context.WIFI_SERVICE);
                break;
            default:
                manager = (PowerManager) context.getApplicationContext()
                        .getSystemService(context.POWER_SERVICE);
                break;
        }
    }


    public final void setRequested(boolean requested) {
        switch (kind) {
            default:
                this.requested = requested;
                updateWifiLock();
                break;
            case 1:
                this.requested = requested;
                updateWakeLock();
                break;
        }
    }

    public final void release2() {
        switch (kind) {
            default:
                enabled = false;
                updateWifiLock();
                break;
            case 1:
                enabled = false;
                updateWakeLock();
                break;
        }
    }


    public final void updateWifiLock() {
        if (lock == null) return;
        // Any state other than both flags true releases; for example, enabled true with requested
        // false releases.
        if (enabled && requested) {
            ((WifiManager.WifiLock) lock).acquire();
        } else {
            ((WifiManager.WifiLock) lock).release();
        }

    }

    public final void updateWakeLock() {
        if (lock == null) return;
        if (enabled && requested) {
            ((PowerManager.WakeLock) lock).acquire();
        } else {
            ((PowerManager.WakeLock) lock).release();
        }
    }
}
