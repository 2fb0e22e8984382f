/*
 * Runs, on whatever thread executes it, one of two static FirebaseMessaging methods on the given
 * instance: action 0 calls h, and any other action calls c.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingRunnable implements Runnable {
    public final int action;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingRunnable(FirebaseMessaging messaging, int action) {
        this.action = action;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FirebaseMessaging.h(messaging);
                break;
            default:
                FirebaseMessaging.c(messaging);
                break;
        }
    }
}
