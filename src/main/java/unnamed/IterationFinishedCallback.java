package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

public interface IterationFinishedCallback {
    /**
     * The listener and the flags of the events sent to it arrive in one call.
     */
    void onResult(Object message, FlagSet exception);
}
