/*
 * Audio renderer that, after the base class's enable handling, forwards each enabled change to its
 * delegate so both stay in step.
 */
package unnamed;

import android.content.Context;

public final class AudioRenderer
extends CodecAudioRenderer {
    public AudioRenderer(Context context, RendererConfig config, MenuItem2 menuItem2) {
        super(context, config, menuItem2);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.delegate.updateEnabled(enabled);
    }
}
