/*
 * Holds the settings for building a player as public fields, each seeded with a default by the
 * constructor for callers to override before use. The four component suppliers are DefaultSupplier
 * instances over the same context, told apart only by their second argument, 0 to 3. built keeps
 * its default of false here.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilder {

    public boolean built;
    public final Context context;
    public ValueSupplier renderersSupplier;
    public ValueSupplier mediaSourceSupplier;
    public ValueSupplier trackSelectorSupplier;
    public ValueSupplier loadControlSupplier;
    public Looper looper;
    public AudioAttrs audioAttributes;
    public int videoScalingMode;
    public boolean lazyPreparation;
    public SeekParams seekParameters;
    public long seekBackMs;
    public long seekForwardMs;
    public SpeedControl speedControl;
    public TimeSource clock;
    public long releaseTimeoutMs;
    public long detachTimeoutMs;
    public boolean platformDiagnostics;

    public PlayerBuilder(Context context) {
        DefaultSupplier renderers = new DefaultSupplier(context, 0);
        DefaultSupplier mediaSources = new DefaultSupplier(context, 1);
        DefaultSupplier trackSelectors = new DefaultSupplier(context, 2);
        DefaultSupplier loadControls = new DefaultSupplier(context, 3);
        this.context = context;
        renderersSupplier = renderers;
        mediaSourceSupplier = mediaSources;
        trackSelectorSupplier = trackSelectors;
        loadControlSupplier = loadControls;
        // The looper is read once, at construction, from PlatformUtil.currentLooper.
        looper = PlatformUtil.currentLooper();
        audioAttributes = AudioAttrs.DEFAULT;
        videoScalingMode = 1;
        lazyPreparation = true;
        seekParameters = SeekParams.DEFAULT;
        // Seeking moves 5000 ms back and 15000 ms forward by default.
        this.seekBackMs = 5000L;
        seekForwardMs = 15000L;
        // SpeedControl gets its 20 ms and 500 ms bounds after msToUs conversion, plus 0.999F as a
        // third argument.
        long minOffsetUs = PlatformUtil.msToUs(20L);
        long maxOffsetUs = PlatformUtil.msToUs(500L);
        speedControl = new SpeedControl(minOffsetUs, maxOffsetUs, 0.999F);
        clock = SystemTimeSource.DEFAULT;
        releaseTimeoutMs = 500L;
        detachTimeoutMs = 2000L;
        platformDiagnostics = true;
    }
}
