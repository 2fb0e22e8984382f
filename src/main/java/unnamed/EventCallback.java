package unnamed;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Told, for one listener, the flags of the events sent to it since the last call.
 */
public interface EventCallback extends ListenerSet.IterationFinishedEvent<Object> {
}
