/*
 * Delivers a RequestResult in one of two ways, chosen by kind. Kind 0 passes the result to a
 * ResultSink target, substituting a RequestResult built from -3 when the result is null. Any other
 * kind treats target as a String key: under PendingRequests.LOCK it takes that key's callback list
 * and removes it, then calls each callback once.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultDispatcher implements ResultCallback {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                dispatch((RequestResult) obj);
                return;
            default:
                dispatch((RequestResult) obj);
                return;
        }
    }

    public final void dispatch(RequestResult result) {
        switch (this.kind) {
            case 0:
                RequestResult delivered = result == null ? new RequestResult(-3) : result;
                ((ResultSink) this.target).deliver(delivered);
                return;
            default:
                ArrayList callbacks;
                synchronized (PendingRequests.LOCK) {
                    SimpleMap pending = PendingRequests.PENDING;
                    callbacks = (ArrayList) pending.getOrDefault((String) this.target, null);
                    // A missing list means nothing is registered for the key, or another dispatch
                    // has already taken it. Removing the list while holding the lock means each
                    // list is handed out only once.
                    if (callbacks == null) {
                        return;
                    }
                    pending.remove((String) this.target);
                }
                // Callbacks run outside the lock.
                for (int i = 0; i < callbacks.size(); i++) {
                    ((ResultCallback) callbacks.get(i)).onResult(result);
                }
                return;
        }
    }
}
