/*
 * Handler callback that flushes the event flags each listener holder has collected. A holder gets
 * its flags only if it is not released and is marked as needing a flush.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchCallback implements Handler.Callback {
    public final ListenerRegistry dispatcher;

    public DispatchCallback(ListenerRegistry dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerRegistry dispatcher = this.dispatcher;
        // Iterating a copy-on-write set means holders added or removed by a listener during
        // onFlushed do not disturb this loop.
        for (ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerHolder>) dispatcher.listeners) {
            FlushCallback callback = dispatcher.flushCallback;
            // hand the collected flags to the listener and start a fresh set
            if (!listenerHolder.released && listenerHolder.needsFlush) {
                EventFlags flags = listenerHolder.flagsBuilder.build();
                listenerHolder.flagsBuilder = new FlagsBuilder(4);
                listenerHolder.needsFlush = false;
                callback.onFlushed(listenerHolder.listener, flags);
            }
            // Stops early when another message with what 0 is already queued, so holders not yet
            // visited are left for a later pass.
            if (dispatcher.messenger.handler.hasMessages(0)) break;
        }
        // Returning true tells the Handler that the message was handled here.
        return true;
    }
}
